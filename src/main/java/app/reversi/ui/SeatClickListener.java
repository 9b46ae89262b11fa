/*
 * Handles taps that open player screens. With clickType 0 the listener sits on a row's edit button
 * in PlayerListAdapter: position is the row index, and a tap launches EditPlayerActivity with that
 * player's JSON. With any other type it belongs to BoardPlayerPanel: position is a seat index.
 * Seat 0 opens the player list dialog and seat 1 opens the edit dialog, each only when the
 * controller has none open. Each branch casts owner differently, so the owner must match the type.
 */
package app.reversi.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsaria.reversi.EditPlayerActivity;
import com.selsaria.reversi.MainActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;
import org.json.JSONException;
import org.json.JSONObject;

import ui.board.BoardPlayerPanel;

public final class SeatClickListener implements View.OnClickListener {
    /**
     * 0 for a list row's edit button; any other value for a seat's settings button.
     */
    public final int clickType;
    public final Object owner;
    /**
     * A row index when clickType is 0, otherwise a seat index, which must be 0 or 1.
     */
    public final int position;

    public SeatClickListener(int seatId, int type, Object owner) {
        this.clickType = type;
        this.owner = owner;
        position = seatId;
    }

    @Override
    public final void onClick(View v) {
        try {
            switch (clickType) {
                case 0: {
                    // owner must be the PlayerListAdapter here, or the cast throws.
                    PlayerListAdapter this1 = ((PlayerListAdapter) owner);
                    ArrayList<PlayerData> players = this1.players;

                    Logger.log(players.get(position).playerId);

                    int playerId = players.get(position).playerId;
                    PlayerListDialog dialog = this1.itemClickListener;

                    dialog.getClass();
                    Logger.log(playerId);
                    Bundle bundle = dialog.args;
                    if (bundle == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("args");
                        throw null;
                    }
                    // The chosen id is stored in the dialog's args before the controller is looked
                    // up.
                    bundle.putInt("player_id", playerId);
                    PlayerListListener listener = dialog.listener;
                    if (listener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }

                    GameController gameManager = ((MainActivity) listener).getGameManager();
                    Logger.log();
                    // The editor gets the player from the repository by the id in the dialog
                    // arguments; if the player is not found, checkNotNull throws.
                    int selectedId = dialog.requireArguments().getInt("player_id");
                    PlayerData player = gameManager.playerRepository.findPlayer(selectedId);
                    Intrinsics.checkNotNull(player);
                    String playerJson = player.toJson();
                    Intent intent = new Intent(gameManager.activity, EditPlayerActivity.class);
                    // The player travels as JSON text under "player_data".
                    intent.putExtra("player_data", playerJson);
                    Logger.log();
                    gameManager.editPlayerLauncher.launch(intent);
                    // Clears the list dialog reference so a seat tap can open it again, then
                    // closes it.
                    gameManager.playerListDialog = null;
                    dialog.dismiss();
                    break;
                }

                default: {
                    BoardPlayerPanel board = (BoardPlayerPanel) owner;
                    ArrayList<SeatedPlayer> playerList = board.seatedPlayers;

                    GameController mgr = board.gameManager;
                    switch (position) {
                        case 0: {
                            // The seat's player id comes from the seated agent's PlayerData.
                            Object seated = playerList.get(0);
                            Intrinsics.checkNotNull(seated);
                            int playerId = ((SeatedPlayer) seated).playerBase.player.playerId;
                            Logger.log(position, playerId);
                            // A second tap while the list is open does nothing.
                            if (mgr.playerListDialog == null) {
                                mgr.playerListDialog = new PlayerListDialog();
                                Bundle bundle = new Bundle();
                                // PlayerViewHolder reads these two values back when a row is
                                // picked.
                                bundle.putInt("seat_id", position);
                                bundle.putInt("player_id", playerId);
                                mgr.playerListDialog.setArguments(bundle);
                                mgr.playerListDialog.show(mgr.activity.getSupportFragmentManager(), "DlgPlayerList");
                            }
                            break;
                        }
                        case 1: {
                            Object seated = playerList.get(1);
                            Intrinsics.checkNotNull(seated);
                            int playerId = ((SeatedPlayer) seated).playerBase.player.playerId;
                            Logger.log(position, playerId);
                            // Only one edit dialog is opened at a time.
                            if (mgr.editPlayerDialog == null) {
                                mgr.editPlayerDialog = new DlgEditPlayer();
                                // The profile comes from the repository by id, not from the seat,
                                // so the dialog shows the stored name, avatar and flag.
                                PlayerData player = mgr.playerRepository.findPlayer(playerId);
                                Intrinsics.checkNotNull(player);
                                Logger.log(player.playerId, player.name);
                                Bundle bundle = new Bundle();
                                String playerName = player.name;
                                String playerAvatar = player.avatar;
                                // The piece comes from the turn manager for this seat and is sent
                                // by its enum name.
                                GamePiece gamePiece = mgr.turnManager.getPlayerPiece(position);
                                boolean showAiValues = player.showAiValues;
                                JSONObject jobj = new JSONObject();
                                jobj.put("seat_id", position);
                                jobj.put("player_name", playerName);
                                jobj.put("player_avatar", playerAvatar);
                                jobj.put("game_piece", gamePiece.name());
                                jobj.put("show_ai_values", showAiValues);
                                String json = jobj.toString();
                                Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
                                bundle.putString("player_data", json);
                                mgr.editPlayerDialog.setArguments(bundle);
                                mgr.editPlayerDialog.show(mgr.activity.getSupportFragmentManager(), "DlgEditPlayer");
                            }
                            break;
                        }

                        default:
                            // Only seats 0 and 1 are handled; any other index fails here.
                            throw new RuntimeException("Invalid seatId passed to settingsOnClick");
                    }
                    break;
                }
            }
        } catch (JSONException e) {
            // put can throw the checked JSONException, which is rethrown unchecked.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
