package com.bridevan.sp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bridevan.sp.helper.SharedPreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashSet;
import java.util.Arrays;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SecuritySharedPreferenceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void eachTypeComesBackAndMissingKeysGiveTheDefault() {
        Set<String> tags = new HashSet<>(Arrays.asList("a", "b"));
        SharedPreferenceHelper.getFromsdcard(app, "prefs").edit()
                .putString("name", "Alice").putInt("level", 7).putLong("coins", 1L << 40)
                .putFloat("ratio", 0.5f).putBoolean("vip", true).putStringSet("tags", tags).commit();

        SecuritySharedPreference preference = SharedPreferenceHelper.getFromsdcard(app, "prefs");
        assertEquals("Alice", preference.getString("name", null));
        assertEquals(7, preference.getInt("level", 0));
        assertEquals(1L << 40, preference.getLong("coins", 0));
        assertEquals(0.5f, preference.getFloat("ratio", 0), 0);
        assertTrue(preference.getBoolean("vip", false));
        assertEquals(tags, preference.getStringSet("tags", null));
        assertEquals("Alice", preference.getAll().get("name"));
        assertEquals(3, preference.getInt("missing", 3));
        assertEquals("none", preference.getString("missing", "none"));
        assertFalse(SharedPreferenceHelper.getFromsdcard(app, "other").contains("name"));
    }

    @Test
    public void theFileHoldsNoKeyOrValueInPlainText() throws Exception {
        SharedPreferenceHelper.getFromsdcard(app, "prefs").edit()
                .putString("player_name", "Alice_Wonder").putStringSet("player_tags", Collections.singleton("tag_value")).commit();

        File file = app.getSharedPreferencesPath("prefs");
        String content = new String(Files.readAllBytes(file.toPath()), "UTF-8");
        assertFalse(content.contains("player"));
        assertFalse(content.contains("Alice_Wonder"));
        assertFalse(content.contains("tag_value"));
    }

    @Test
    public void removeAndClear() {
        SecuritySharedPreference preference = SharedPreferenceHelper.getFromsdcard(app, "prefs");
        preference.edit().putString("a", "1").putString("b", "2").commit();

        preference.edit().remove("a").commit();
        assertFalse(preference.contains("a"));
        assertTrue(preference.contains("b"));

        preference.edit().clear().commit();
        assertTrue(preference.getAll().isEmpty());
    }
}
