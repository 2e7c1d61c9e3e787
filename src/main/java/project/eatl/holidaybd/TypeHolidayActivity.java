/*
 * Shows a menu of seven holiday-category buttons, labels them with fixed Bengali strings, and
 * opens a separate holiday-list activity when one is tapped. onCreate inflates the layout, finds
 * each button by id and attaches one of the click listeners held in fields, then sets the labels.
 * The label path depends on the device: if the available locales mention "bn" or the maker is
 * Samsung, the strings are set directly; otherwise each string goes through BengaliUnicodeString
 * together with its button. The listeners keep no state, and each one starts a single fixed
 * activity.
 */
package project.eatl.holidaybd;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;

import androidbangladesh.bengali.support.BengaliUnicodeString;

import java.util.Arrays;
import java.util.Locale;

public class TypeHolidayActivity extends ActionBarActivity {

	Button btn_public, btn_bank, btn_govt, btn_muslim, btn_hindu,
			btn_christian, btn_buddhist;
	/**
	 * Button labels, public and static so they are reachable from other classes; the embedded
	 * newline puts each optional-holiday label on two lines.
	 */
	public static final String publicText = "সাধারণ ছুটি", govtText = "সরকারী ছুটি",
			muslimText = "ঐচ্ছিক ছুটি\n(মুসলিম পর্ব)", hinduText = "ঐচ্ছিক ছুটি\n(হিন্দু পর্ব)",
			christianText = "ঐচ্ছিক ছুটি\n(খ্রিষ্টান পর্ব)", buddhistText = "ঐচ্ছিক ছুটি\n(বৌদ্ধ পর্ব)",
			bankText = "ব্যাঙ্ক ছুটি";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_holiday_types);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		btn_public = (Button) findViewById(R.id.btn_public_holiday);
		btn_govt = (Button) findViewById(R.id.btn_occasion_holiday);
		btn_muslim = (Button) findViewById(R.id.btn_muslim_holiday);
		btn_hindu = (Button) findViewById(R.id.btn_hindu_holiday);
		btn_christian = (Button) findViewById(R.id.btn_christian_holiday);
		btn_buddhist = (Button) findViewById(R.id.btn_buddhist_holiday);
		btn_bank = (Button) findViewById(R.id.btn_bank_holiday);

		// The listener fields are assigned by field initializers during construction, before
		// onCreate runs, so they are non-null here.
		btn_public.setOnClickListener(h_public);
		btn_govt.setOnClickListener(h_occassion);
		btn_muslim.setOnClickListener(h_muslim);
		btn_hindu.setOnClickListener(h_hindu);
		btn_christian.setOnClickListener(h_christian);
		btn_buddhist.setOnClickListener(h_buddhist);
		btn_bank.setOnClickListener(h_bank);
		
		// Any exception while choosing or applying labels is only printed; the buttons then keep
		// the text the layout gave them, and the screen stays usable.
		try {
			// check bengali locale
			Locale[] locales = Locale.getAvailableLocales();
			// The test is a substring search over the joined locale list, so any locale whose
			// printed form contains "bn" counts; for example, "[en_US, bn_BD]" passes. Samsung
			// devices take the direct path whatever their locales.
			if (Arrays.toString(locales).contains("bn")
					|| Build.MANUFACTURER
							.equalsIgnoreCase("Samsung")) {
				btn_public.setText(publicText);
				btn_govt.setText(govtText);
				btn_muslim.setText(muslimText);
				btn_hindu.setText(hinduText);
				btn_christian.setText(christianText);
				btn_buddhist.setText(buddhistText);
				btn_bank.setText(bankText);
			} else {
				// locale is not bengali set unicode support
				BengaliUnicodeString.getBengaliUTF(this, publicText, btn_public);
				BengaliUnicodeString.getBengaliUTF(this, govtText, btn_govt);
				BengaliUnicodeString
						.getBengaliUTF(this, muslimText, btn_muslim);
				BengaliUnicodeString.getBengaliUTF(this, hinduText, btn_hindu);
				BengaliUnicodeString.getBengaliUTF(this, christianText,
						btn_christian);
				BengaliUnicodeString.getBengaliUTF(this, buddhistText,
						btn_buddhist);
				BengaliUnicodeString.getBengaliUTF(this, bankText, btn_bank);
				
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Each listener builds an explicit Intent for one target activity and starts it. This activity
	 * is not finished, so Back returns to this menu.
	 */
	View.OnClickListener h_public = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(TypeHolidayActivity.this,
					ActivityPublicHoliday.class);
			startActivity(intent);

		}
	};

	/**
	 * Wired to the button with id btn_occasion_holiday, which shows govtText.
	 */
	View.OnClickListener h_occassion = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(TypeHolidayActivity.this,
					ActivityOccassionHoliday.class);
			startActivity(intent);
		}
	};

	View.OnClickListener h_muslim = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(TypeHolidayActivity.this,
					ActivityMuslimHoliday.class);
			startActivity(intent);
		}
	};

	View.OnClickListener h_hindu = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(TypeHolidayActivity.this,
					ActivityHinduHoliday.class);
			startActivity(intent);
		}
	};

	View.OnClickListener h_christian = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(TypeHolidayActivity.this,
					ActivityChristianHoliday.class);
			startActivity(intent);
		}
	};

	View.OnClickListener h_buddhist = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(TypeHolidayActivity.this,
					ActivityBuddhistHoliday.class);
			startActivity(intent);
		}
	};

	View.OnClickListener h_bank = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(TypeHolidayActivity.this,
					ActivityBankHoliday.class);
			startActivity(intent);
		}
	};

}
