/*
 * Applies Roboto typefaces from app assets to text views, caching each loaded Typeface by asset
 * path in a static map so later calls reuse it. setupRobotoFont walks a view tree depth-first and,
 * for each TextView leaf, picks the bold or light path from the bold bit of its current typeface,
 * then calls setRobotoFont.
 */
package by.galnodex.home.utils;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Класс для соблюдения определённого шрифта
 */
public class Roboto {

    public static final String FONT_ROBOTO_BOLD = "fonts/Roboto-Regular.ttf";
    public static final String FONT_ROBOTO_LIGHT = "fonts/Roboto-Light.ttf";

    /**
     * Shared by all calls and never cleared, so it holds at most one entry per path.
     */
    private static Map<String, Typeface> loadedFonts = new HashMap<>();

    /**
     * Устанавливает определённый шрифт для кокнретного текствью
     *
     * @param textView    конкретное текствью
     * @param bold        выбор шрифта: true - жирный, false - светлый
     */
    public static void setRobotoFont(TextView textView, boolean bold) {
        if (textView != null) {
            String path;
            if (bold) path = FONT_ROBOTO_BOLD;
            else path = FONT_ROBOTO_LIGHT;
            Typeface font = loadedFonts.get(path);
            if (font == null) {
                // Without a context nothing is loaded or cached, and the null font is passed on to
                // setTypeface.
                if(textView.getContext() != null) {
                    font = Typeface.createFromAsset(textView.getContext().getAssets(), path);
                    loadedFonts.put(path, font);
                }
            }
            // Passing NORMAL means no synthetic bold or italic is applied on top of the chosen
            // file.
            textView.setTypeface(font, Typeface.NORMAL);
        }
    }

    /**
     * Устанавливает шрифт для всех вью с текстом
     *
     * @param view possible TextView
     */
    public static void setupRobotoFont(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int x = 0; x < childCount; x++) {
                setupRobotoFont(viewGroup.getChildAt(x));
            }
        } else if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // A bit test rather than equality: BOLD_ITALIC is 3, and 3 & BOLD (1) gives 1, so it
            // counts as bold; a null typeface counts as light.
            boolean bold = textView.getTypeface() != null && (textView.getTypeface().getStyle() & Typeface.BOLD) != 0;
            setRobotoFont(textView, bold);
        }
    }
}
