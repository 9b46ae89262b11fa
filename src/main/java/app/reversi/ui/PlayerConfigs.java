/*
 * Static helpers for player configuration: a table of seven preset strings, a JSON reader that
 * builds a PlayerData with its five weight arrays, and a parser for bracketed integer lists.
 * parsePlayer reports any failure by rethrowing the original exception through sneakyThrow, so
 * checked JSON errors escape without a throws clause. All members are static, so the abstract
 * class is used without an instance.
 */
package app.reversi.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public abstract class PlayerConfigs {
    /**
     * Each entry starts with its position, 0 to 6, and separates fields with ":,". After a newline
     * come five bracketed triples, each in the form parseIntArray accepts, so "[  0, 50,100]"
     * yields {0, 50, 100}.
     */
    public static final String[] PRESETS = {"0:, Human:, You:, The human player:, human_4:, \n[100,100,100]:,[100,100,100]:,[100,100,100]:,[100,100,100]:,[100,100,100]", 
        "1:, Random:, Randy Random:, The random player:, robot_4:, \n[  0,  0,  0]:,[  0,  0,  0]:,[  0,  0,  0]:,[  0,  0,  0]:,[  0,  0,  0]", 
        "2:, MinimaxAB:, Mr. Chips:, Goes for the most chips flipped:, robot_0:, \n[100,100,100]:,[100,100,100]:,[  0,  0,  0]:,[  0,  0,  0]:,[  0,  0,  0]", 
        "3:, MinimaxAB:,The Realtor:, Chooses move by value of square location:, robot_5:, \n[  0,  0,  0]:,[100,100,100]:,[  0,  0,  0]:,[100,100,100]:,[  0,  0,  0]", 
        "4:, MinimaxAB:, The Evaporator:, Limits opponents mobility then seeks most chips:, robot_9:, \n[  0, 50,100]:,[100,100,100]:,[100,100,  0]:,[100,100,  0]:,[  0,  0,100]", 
        "5:, Minimax:, Smarty Pants:, Looks ahead 4 moves:, robot_2:, \n[100,100,100]:,[100,100,100]:,[100,100,100]:,[100,100,100]:,[100,100,100]", 
        "6:, MinimaxAB:, Smarty Pants Sr.:, Looks ahead 5 moves:, robot_11:, \n[100,100,100]:,[100,100,100]:,[100,100,100]:,[100,100,100]:,[100,100,100]"};
    
    public static PlayerData parsePlayer(String jsonStr) {
        try {
            PlayerData playerData;
            Intrinsics.checkNotNullParameter(jsonStr, "jsonStr");
            // Throws JSONException for malformed text, and the getInt and getString calls below
            // throw it for any missing key.
            JSONObject jSONObject = new JSONObject(jsonStr);
            int i = jSONObject.getInt("player_id");
            String string = jSONObject.getString("player_type");
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // player_type must be the exact name of a PlayerType constant, or valueOf throws
            // IllegalArgumentException.
            PlayerType value = PlayerType.valueOf(string);
            String string2 = jSONObject.getString("player_name");
            String string3 = jSONObject.getString("player_desc");
            String string4 = jSONObject.getString("avatar");
            Intrinsics.checkNotNull(string2);
            Intrinsics.checkNotNull(string3);
            Intrinsics.checkNotNull(string4);
            playerData = new PlayerData(i, value, string2, string3, string4);
            // Only these two flags are optional, and both default to false.
            playerData.isEditable = jSONObject.optBoolean("is_editable", false);
            playerData.showAiValues = jSONObject.optBoolean("show_ai_values", false);
            // Each weight field is fetched with getString and its text is parsed again as a JSON
            // array, such as "[100,100,0]".
            JSONArray jSONArray = new JSONArray(jSONObject.getString("weight_coin_parity"));
            int length = jSONArray.length();
            // Elements are written by position into PlayerData's existing array. A longer JSON
            // array overruns it with ArrayIndexOutOfBoundsException, and a shorter one leaves the
            // tail unchanged. Each element goes through toString and parseInt, so 100 works but
            // 100.5 throws NumberFormatException.
            for (int i2 = 0; i2 < length; i2++) {
                playerData.weightCoinParity[i2] = Integer.parseInt(jSONArray.get(i2).toString());
            }
            JSONArray jSONArray2 = new JSONArray(jSONObject.getString("weight_corners"));
            int length2 = jSONArray2.length();
            for (int i3 = 0; i3 < length2; i3++) {
                playerData.weightCorners[i3] = Integer.parseInt(jSONArray2.get(i3).toString());
            }
            JSONArray jSONArray3 = new JSONArray(jSONObject.getString("weight_mobility"));
            int length3 = jSONArray3.length();
            for (int i4 = 0; i4 < length3; i4++) {
                playerData.weightMobility[i4] = Integer.parseInt(jSONArray3.get(i4).toString());
            }
            JSONArray jSONArray4 = new JSONArray(jSONObject.getString("weight_stability_weights"));
            int length4 = jSONArray4.length();
            for (int i5 = 0; i5 < length4; i5++) {
                playerData.weightStabilityWeights[i5] = Integer.parseInt(jSONArray4.get(i5).toString());
            }
            JSONArray jSONArray5 = new JSONArray(jSONObject.getString("weight_stability"));
            int length5 = jSONArray5.length();
            for (int i6 = 0; i6 < length5; i6++) {
                playerData.weightStability[i6] = Integer.parseInt(jSONArray5.get(i6).toString());
            }
            return playerData;
        } catch (Throwable thrown) {
            // Catches everything, including the checked JSONException, and rethrows it unchanged;
            // the throw keyword only satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Drops whitespace, removes one outer pair of brackets, splits on
     * commas and parses each part as an int.
     */
    public static int[] parseIntArray(String strArray) {
        Intrinsics.checkNotNullParameter(strArray, "strArray");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < strArray.length(); i++) {
            char charAt = strArray.charAt(i);
            // isSpaceChar also drops Unicode space separators such as the no-break space, which
            // isWhitespace keeps.
            if (!Character.isWhitespace(charAt) && !Character.isSpaceChar(charAt)) {
                sb.append(charAt);
            }
        }
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        int length = sb2.length();
        String str2 = "[";
        int length2 = str2.length();
        // Brackets are stripped only as a matched outer pair, so in "[1,2" the "[" stays and
        // parseInt later fails on "[1".
        if (length >= "]".length() + length2 && sb2.startsWith(str2) && sb2.endsWith("]")) {
            sb2 = sb2.substring(str2.length(), sb2.length() - "]".length());
            Intrinsics.checkNotNullExpressionValue(sb2, "substring(...)");
        }
        // The limit of -1 keeps empty parts, so "[]" or a trailing comma yields an empty string
        // and parseInt throws NumberFormatException.
        Iterable<String> parts = Arrays.asList(sb2.split(",", -1));
        ArrayList arrayList = new ArrayList(10);
        Iterator<String> iterable = parts.iterator();
        while (iterable.hasNext()) {
            arrayList.add(Integer.parseInt(iterable.next()));
        }
        // Copies the boxed values into a primitive array sized to the parsed count.
        int[] intArray = new int[arrayList.size()];
        Iterator<Integer> it = arrayList.iterator();
        int i2 = 0;
        while (it.hasNext()) {
            intArray[i2] = it.next().intValue();
            i2++;
        }
        return intArray;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and the original Throwable,
        // checked or not, is thrown unchanged.
        throw (T) thrown;
    }
}
