/*
 * Launches MainActivity under Robolectric and checks two things. The activity's declared theme is
 * still the splash style, while its live theme resolves AppTheme colors. The app label and
 * launcher icon come from resources.
 */
package com.misarel.fx;

import static org.junit.Assert.assertEquals;

import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void startsUnderTheSplashThemeThenTakesAppTheme() throws Exception {
    // setup() runs create, start and resume, so the setTheme call in onCreate has already happened
    // here.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    PackageManager packageManager = activity.getPackageManager();
    ActivityInfo info = packageManager.getActivityInfo(activity.getComponentName(), 0);
    // The package manager reports the declared theme, which the runtime setTheme call does not
    // change.
    assertEquals(R.style.Theme_App_SplashScreen, info.theme);

    // Reading colorPrimary from the live theme proves AppTheme took effect; 0 is the default when
    // the attribute is missing.
    TypedArray theme = activity.getTheme().obtainStyledAttributes(new int[] {android.R.attr.colorPrimary});
    assertEquals(activity.getColor(R.color.colorPrimary), theme.getColor(0, 0));
    // The TypedArray must not be read after recycling.
    theme.recycle();

    ApplicationInfo app = activity.getApplicationInfo();
    assertEquals(activity.getString(R.string.app_name), app.loadLabel(packageManager).toString());
    assertEquals(R.mipmap.ic_launcher, app.icon);
  }
}
