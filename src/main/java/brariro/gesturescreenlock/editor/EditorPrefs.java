/*
 * Static helpers that read and write editor settings in the preferences returned by
 * SettingsActivity.getPrefs. The size getters fall back to integer resources when nothing is
 * stored. The save helpers commit synchronously. A layout helper switches a view to vertical
 * centering.
 */
package brariro.gesturescreenlock.editor;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import brariro.gesturescreenlock.R;
import brariro.gesturescreenlock.SettingsActivity;

final class EditorPrefs {

	public static boolean isTimeFormat(Context context) {
		return SettingsActivity.getPrefs(context).getBoolean("time_format", true);
	}


	public static float getTimeSize(Context context) {
		return getSizePref(context, "time_size",
			R.integer.default_time_size);
	}


  /**
   * Uses -1 as the not-set sentinel, so any stored negative value also falls back to the resource;
   * for example, an unset "time_size" reads as -1 and returns the default_time_size integer.
   */
  private static float getSizePref(
		Context context,
    String pref, int defaultResId) {
    float size = SettingsActivity.getPrefs(context).getFloat(pref, -1);
    if (size < 0) {
      size = context.getResources().getInteger(defaultResId);
    }
    return size;
  }


  /**
   * Examples: 5.0 becomes 4.0; 1.0 would become 0, which is not > 0, so 1.0 is returned; 0.5 is
   * returned unchanged.
   */
  public static float decrementSize(float size) {
    // Avoid text size of 0 or less
    float decremented = size - 1;
    if (decremented > 0) {
      return decremented;
    } else {
      return size;
    }
  }
	
  public static String getDateFormat(Context context) {
    return SettingsActivity.getPrefs(context).getString("date_format2", "0");
  }


  public static float getDateSize(Context context) {
    return getSizePref(context, "date_size", R.integer.default_date_size);
  }



  /**
   * A missing or empty message is replaced by the default string for the current mode (gesture or
   * slide).
   */
  public static String getSliderText(Context context) {
    String text = getSliderMessage(context);
    if ((text == null) || text.isEmpty()) {
      text =context.getString(
          SettingsActivity.isGestureMode(context) ? R.string.default_slider_message_gesture : R.string.default_slider_message_slide);
    }
    return text;
  }

  /**
   * Returns null when no message was saved, unlike getSliderText.
   */
  public static String getSliderMessage(Context context) {
    return SettingsActivity.getPrefs(context).getString("slider_message", null);
  }

	public static float getSliderSize(Context context) {
		return getSizePref(context, "slider_size",
			R.integer.default_slider_size);
	}


	public static boolean isShowBattery(Context context) {
		return SettingsActivity.getPrefs(context).getBoolean("show_battery", true);
	}

	public static float getBatterySize(Context context) {
		return getSizePref(context, "battery_size",
			R.integer.default_battery_size);
	}


  /**
   * Assumes the view's parent is a RelativeLayout, because the cast fails otherwise.
   */
  static void centerVertically(View v) {
    RelativeLayout.LayoutParams params =
      (RelativeLayout.LayoutParams) v.getLayoutParams();
    // Center vertically
    params.addRule(RelativeLayout.CENTER_VERTICAL);
    // Bottom alignment is cleared so it does not fight the centering rule.
    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
    v.setLayoutParams(params);
  }


  /**
   * commit writes synchronously and blocks the caller until the value is stored.
   */
  static void saveBoolean(Context context, String key, boolean value) {
    SharedPreferences.Editor edit = SettingsActivity.getPrefs(context).edit();
    edit.putBoolean(key, value);
    edit.commit();
  }

  static void saveInt(Context context, String key, int value) {
    SharedPreferences.Editor edit = SettingsActivity.getPrefs(context).edit();
    edit.putInt(key, value);
    edit.commit();
  }

  static void saveFloat(Context context, String key, float value) {
    SharedPreferences.Editor edit = SettingsActivity.getPrefs(context).edit();
    edit.putFloat(key, value);
    edit.commit();
  }

  static void saveString(Context context, String key, String value) {
    SharedPreferences.Editor edit = SettingsActivity.getPrefs(context).edit();
    edit.putString(key, value);
    edit.commit();
  }
}
