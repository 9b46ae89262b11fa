/*
 * Describes one player profile: its id, type, display name, description, avatar name, display
 * flags and five sets of evaluation weights. toJson writes the stored fields out as a JSON string
 * for other screens. equals, hashCode and toString use only the id, type, name, description and
 * avatar.
 */
package app.reversi.ui;

import java.util.Arrays;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlayerData {
    public final int playerId;

    public final PlayerType playerType;
    public String name;
    public final String description;
    public String avatar;

    /**
     * Copied from the type at construction, so it always matches playerType.
     */
    public final boolean ai;

    /**
     * Each weight array has three entries, all 100 at construction. The references are final but
     * the entries can change.
     */
    public final int[] weightCoinParity;
    public final int[] weightCorners;
    public final int[] weightMobility;
    public final int[] weightStabilityWeights;
    public final int[] weightStability;

    public boolean isEditable;
    public boolean showAiValues;
    /** Set when a hint is asked for; not stored. */
    public boolean hintRequested;

    public PlayerData(int playerId, PlayerType playerType, String name, String desc, String avatar) {
        Intrinsics.checkNotNullParameter(playerType, "playerType");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(avatar, "avatar");

        this.playerId = playerId;
        this.playerType = playerType;
        this.name = name;
        this.description = desc;
        this.avatar = avatar;
        // ai is fixed here from the type and is not written by toJson.
        this.ai = playerType.computerControlled;
        weightCoinParity = new int[]{100, 100, 100};
        weightCorners = new int[]{100, 100, 100};
        weightMobility = new int[]{100, 100, 100};
        weightStabilityWeights = new int[]{100, 100, 100};
        weightStability = new int[]{100, 100, 100};
    }

    public final String toJson() {
        try {
            JSONObject jobj = new JSONObject();
            jobj.put("player_id", playerId);
            jobj.put("player_type", playerType.name());
            jobj.put("player_name", name);
            jobj.put("player_desc", description);
            jobj.put("avatar", avatar);

            jobj.put("is_editable", isEditable);
            jobj.put("show_ai_values", showAiValues);
            // Weights are written as text such as "[100, 100, 100]", not as JSON arrays.
            String z = Arrays.toString(weightCoinParity);
            Intrinsics.checkNotNullExpressionValue(z, "toString(...)");
            jobj.put("weight_coin_parity", z);
            String z2 = Arrays.toString(weightCorners);
            Intrinsics.checkNotNullExpressionValue(z2, "toString(...)");
            jobj.put("weight_corners", z2);
            String z3 = Arrays.toString(weightMobility);
            Intrinsics.checkNotNullExpressionValue(z3, "toString(...)");
            jobj.put("weight_mobility", z3);
            String z4 = Arrays.toString(weightStabilityWeights);
            Intrinsics.checkNotNullExpressionValue(z4, "toString(...)");
            jobj.put("weight_stability_weights", z4);
            String z5 = Arrays.toString(weightStability);
            Intrinsics.checkNotNullExpressionValue(z5, "toString(...)");
            jobj.put("weight_stability", z5);

            String json = jobj.toString();
            Intrinsics.checkNotNullExpressionValue(json, "toString(...)");

            return json;
        } catch (JSONException e) {
            // A JSONException reaches the caller unchecked.
            throw sneakyThrow(e);
        }
    }

    /**
     * Two profiles are equal when id, type, name, description and avatar all match. Flags and
     * weights are ignored, so editing weights does not change equality.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayerData)) {
            return false;
        }
        PlayerData that = (PlayerData) other;

        if (playerId != that.playerId) {
            return false;
        }
        if (playerType != that.playerType) {
            return false;
        }
        if (!Intrinsics.areEqual(name, that.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(description, that.description)) {
            return false;
        }

        return Intrinsics.areEqual(avatar, that.avatar);
    }

    @Override
    public final int hashCode() {
        // Matches equals: 31 * (31 * (31 * (31 * playerId + type hash) + name hash) + description
        // hash) + avatar hash. Because name and avatar are mutable, changing them changes the hash
        // of an object already used as a key in a hash set or map.
        int result = Integer.hashCode(playerId) * 31;
        result = (((playerType.hashCode() + result) * 31 + Objects.hashCode(name)) * 31 + Objects.hashCode(description)) * 31;
        // avatar is hashed directly and must be non-null here; name and description go through
        // Objects.hashCode.
        return avatar.hashCode() + result;
    }

    /**
     * Lists only the fields that equals uses.
     */
    @Override
    public final String toString() {
        return "PlayerData(playerId=" + playerId + ", playerType=" + playerType + ", name=" + name + ", desc=" + description + ", avatar=" + avatar + ")";
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure leaves the cast unchecked at run time, so the JSONException itself reaches the
        // caller.
        throw (T) thrown;
    }
}
