/*
 * Stand-in for the FadingActionBar library's appcompat helper, which no package registry serves
 * (Maven Central's 2.2.2 is an ActionBarSherlock apklib without this package): it stacks
 * the header layout above the content layout and gives the action bar its background; nothing fades.
 */
package com.manuelpeinado.fadingactionbar.extras.actionbarcompat;

import android.content.Context;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

public class FadingActionBarHelper {

    private int actionBarBackground, contentLayout, headerLayout;

    public FadingActionBarHelper actionBarBackground(int drawableId) {
        actionBarBackground = drawableId;
        return this;
    }

    public FadingActionBarHelper contentLayout(int layoutId) {
        contentLayout = layoutId;
        return this;
    }

    public FadingActionBarHelper headerLayout(int layoutId) {
        headerLayout = layoutId;
        return this;
    }

    public View createView(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(headerLayout, root);
        inflater.inflate(contentLayout, root);
        return root;
    }

    public void initActionBar(ActionBarActivity activity) {
        activity.getSupportActionBar().setBackgroundDrawable(
                activity.getResources().getDrawable(actionBarBackground));
    }
}
