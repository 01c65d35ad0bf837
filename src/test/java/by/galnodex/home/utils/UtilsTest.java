/*
 * Checks LauncherSettings and Roboto under Robolectric. The settings test shows the getters read
 * the default shared preferences on each call, since values written after getInstance are seen by
 * the same instance. The font test nests a group inside the root so setupRobotoFont must walk into
 * child groups. It reads back each TextView's font through Robolectric's legacy typeface shadow.
 */
package by.galnodex.home.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static String fontOf(TextView textView) {
        // Works only while Robolectric shadows typefaces with its legacy shadow; the family name
        // comes back as the asset path the typeface was loaded from.
        return ((ShadowLegacyTypeface) Shadow.extract(textView.getTypeface())).getFontDescription().getFamilyName();
    }

    @Test
    public void launcherSettingsGiveDefaultsThenStoredValues() {
        LauncherSettings settings = LauncherSettings.getInstance(context);
        assertTrue(settings.isUseBuiltInWallpapers());
        assertFalse(settings.isShowInternalIP());
        assertFalse(settings.isShowExternalIP());
        // These keys are the ones the three getters read, as the flipped results show; each
        // default is the opposite of the value written.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("internalWallpaper", false).putBoolean("internalIP", true).putBoolean("externalIP", true).commit();
        assertFalse(settings.isUseBuiltInWallpapers());
        assertTrue(settings.isShowInternalIP());
        assertTrue(settings.isShowExternalIP());
    }

    @Test
    public void robotoGivesPlainTextLightAndBoldTextRegularOnce() {
        LinearLayout root = new LinearLayout(context);
        LinearLayout nested = new LinearLayout(context);
        TextView plain = new TextView(context);
        TextView bold = new TextView(context);
        // The bold typeface is what sends this view to Roboto Regular while the plain one gets
        // Light.
        bold.setTypeface(Typeface.DEFAULT_BOLD);
        root.addView(plain);
        root.addView(nested);
        nested.addView(bold);
        Roboto.setupRobotoFont(root);
        assertEquals("fonts/Roboto-Light.ttf", fontOf(plain));
        assertEquals("fonts/Roboto-Regular.ttf", fontOf(bold));
        TextView again = new TextView(context);
        Roboto.setRobotoFont(again, true);
        // assertSame shows the bold Roboto typeface is made once and reused for later views, not
        // loaded again.
        assertSame(bold.getTypeface(), again.getTypeface());
    }
}
