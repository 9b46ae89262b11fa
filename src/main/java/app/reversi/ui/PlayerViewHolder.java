/*
 * Holds the views of one player row and handles a tap on the whole row. A tap seats the tapped
 * player. It records the player's id in the dialog arguments and reads the seat and player ids
 * back. It then asks the board panel to put that player in that seat with the seat's current
 * piece, closes the dialog and moves the row highlight.
 */
package app.reversi.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selsaria.reversi.MainActivity;
import com.selsaria.reversi.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import logging.Logger;
import ui.board.BoardPlayerPanel;

public final class PlayerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final PlayerListAdapter adapter;
    public final ConstraintLayout container;
    public final ImageView avatarView;
    public final TextView nameView;
    public final TextView descriptionView;
    public final ImageView editButton;

    public PlayerViewHolder(PlayerListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        // Each view is looked up once per holder; if the layout lacks one of these ids, the null
        // check throws here.
        View findViewById = itemView.findViewById(R.id.player_ctrls);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        container = (ConstraintLayout) findViewById;
        findViewById = itemView.findViewById(R.id.player_avatar);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        avatarView = (ImageView) findViewById;
        findViewById = itemView.findViewById(R.id.buttonTextCtrl);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        nameView = (TextView) findViewById;
        findViewById  = itemView.findViewById(R.id.buttonBackgroundCtrl);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        descriptionView = (TextView) findViewById;
        findViewById  = itemView.findViewById(R.id.menu_button);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        editButton = (ImageView) findViewById;

        // The whole row is clickable; the edit button gets its own listener in onBindViewHolder.
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        PlayerListAdapter this1 = adapter;
        PlayerListDialog dialog = this1.itemClickListener;
        // The row's player is found by the holder's current position in the adapter.
        PlayerData playerData = this1.players.get(getBindingAdapterPosition());
        Intrinsics.checkNotNullExpressionValue(playerData, "get(...)");

        dialog.getClass();
        Logger.log(playerData.name);

        // args must be set on the dialog, or this throws.
        Bundle bundle = dialog.args;
        if (bundle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("args");
            throw null;
        }
        bundle.putInt("player_id", playerData.playerId);
        PlayerListListener listener = dialog.listener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
        // The listener must be the MainActivity, which supplies the game controller.
        GameController gameManager = ((MainActivity) listener).getGameManager();
        // requireArguments throws if the dialog has no arguments. SeatClickListener puts seat_id
        // and player_id there when it opens the list from seat 0.
        int playerId = dialog.requireArguments().getInt("player_id");
        int seatId = dialog.requireArguments().getInt("seat_id");
        Logger.log(seatId, playerId);
        BoardPlayerPanel turnManager = gameManager.turnManager;
        // The seat keeps its current piece; only the player changes.
        turnManager.placePiece(seatId, playerId, ((SeatedPlayer) ((ArrayList) turnManager.seatedPlayers).get(seatId)).gamePiece);
        // Clearing this reference lets a later seat tap open a new list, because SeatClickListener
        // creates one only while the field is null.
        gameManager.playerListDialog = null;

        dialog.dismiss();

        // Moves the highlight from the old row to this one, and both rows are rebound to redraw
        // their backgrounds.
        adapter.previousPosition = adapter.selectedPosition;
        adapter.selectedPosition = getBindingAdapterPosition();
        PlayerListAdapter adapterDataObservable = adapter;
        adapterDataObservable.notifyItemChanged(adapter.previousPosition);
        adapterDataObservable.notifyItemChanged(adapter.selectedPosition);
    }
}
