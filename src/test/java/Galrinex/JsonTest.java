/*
 * Runs under Robolectric so that Android's org.json classes work on the JVM. It checks the JSON
 * readers of Json, the calendar parser of url, and TurnToJson's settings text.
 */
package Galrinex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tv.ui.metro.utils.TurnToJson;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class JsonTest {
    final Json json = new Json();

    @Test
    public void theReadersGiveTheValuesAskedForAndNullWhenMissing() {
        // gettext gives the array under a key, getinfo a value inside a named object, and getinfos
        // a top-level value; each gives null for a missing key.
        assertArrayEquals(new String[] {"赵", "钱"}, json.gettext("{\"names\":[\"赵\",\"钱\"]}", "names"));
        assertNull(json.gettext("{\"names\":[]}", "other"));
        assertEquals("v", json.getinfo("{\"o\":{\"k\":\"v\"}}", "o", "k"));
        assertNull(json.getinfo("{\"o\":{\"k\":\"v\"}}", "o", "x"));
        assertEquals("v", json.getinfos("{\"k\":\"v\"}", "k"));
        assertNull(json.getinfos("{\"k\":\"v\"}", "x"));
    }

    @Test
    public void theCalendarParserKeepsWhatItReadBeforeAnErrorAndNothingOnAnErrorCode() {
        String data = "\"holiday\":\"元旦\",\"avoid\":\"动土\",\"animalsYear\":\"猴\",\"desc\":\"新年\",\"weekday\":\"星期五\"";
        String full = "{\"error_code\":0,\"result\":{\"data\":{" + data
                + ",\"suit\":\"出行\",\"lunarYear\":\"丙申年\",\"year-month\":\"2016-1\",\"date\":\"2016-1-1\"}}}";
        // Nine fields under result.data give nine entries, keyed as in the JSON, hyphenated keys
        // included.
        Map<String, String> m = new url().parser(full);
        assertEquals(9, m.size());
        assertEquals("新年", m.get("desc"));
        assertEquals("2016-1", m.get("year-month"));

        // With only the first five fields, the map still holds those five rather than being
        // emptied.
        assertEquals(5, new url().parser("{\"error_code\":0,\"result\":{\"data\":{" + data + "}}}").size());
        // A nonzero error_code and text that is not JSON both give an empty map.
        assertTrue(new url().parser(full.replace("\"error_code\":0", "\"error_code\":1")).isEmpty());
        assertTrue(new url().parser("not json").isEmpty());
    }

    @Test
    public void theSettingsAreInTheJsonText() throws Exception {
        // The arguments map in order to adv_time, image_time, text_message, slide_time and
        // is_silence, in the first object of a JSON array.
        JSONArray array = new JSONArray(new TurnToJson().turnSettingDataToJson(1, 2, 3, 4, true));
        JSONObject settings = array.getJSONObject(0);

        assertEquals(1, settings.getInt("adv_time"));
        assertEquals(2, settings.getInt("image_time"));
        assertEquals(3, settings.getInt("text_message"));
        assertEquals(4, settings.getInt("slide_time"));
        assertTrue(settings.getBoolean("is_silence"));
    }
}
