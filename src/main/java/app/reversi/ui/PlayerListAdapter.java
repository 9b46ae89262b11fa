/*
 * Shows PlayerData rows in the player picker dialog. Each bind sets the avatar, name and
 * description, attaches an edit-button listener and highlights at most one selected row. The
 * selection starts at the row whose playerId equals currentPlayerId, and PlayerViewHolder moves it
 * when a row is tapped.
 */
package app.reversi.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selsaria.reversi.MainActivity;
import com.selsaria.reversi.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerListAdapter extends RecyclerView.Adapter<PlayerViewHolder> {

    public final PlayerListDialog dialog;
    public final ArrayList<PlayerData> players;
    public final PlayerListDialog itemClickListener;


    /**
     * -1 means no row is selected yet. previousPosition keeps the old row so both rows can be
     * redrawn.
     */
    public int selectedPosition;
    public int previousPosition;
    public int currentPlayerId;

    public PlayerListAdapter(PlayerListDialog dialog, ArrayList<PlayerData> players, PlayerListDialog itemClickListener) {
        super();
        Intrinsics.checkNotNullParameter(dialog, "dlgPlayerList");
        Intrinsics.checkNotNullParameter(itemClickListener, "recyclerViewItemClickListener");
        this.dialog = dialog;
        this.players = players;
        this.itemClickListener = itemClickListener;
        this.selectedPosition = -1;
        this.previousPosition = -1;
        this.currentPlayerId = -1;
    }


    @Override
    public final int getItemCount() {
        return players.size();
    }

    @Override
    public final void onBindViewHolder(PlayerViewHolder holder, int position) {

        // The avatar string is looked up as a drawable name in the app's package; getIdentifier
        // returns 0 when there is no such drawable.
        String s = players.get(position).avatar;
        PlayerListDialog dialog = this.dialog;
        dialog.getClass();
        Intrinsics.checkNotNullParameter(s, "strId");
        MainActivity context = dialog.mainActivity;
        // mainActivity must be set on the dialog before any row is bound, or this throws.
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainActivity");
            throw null;
        }
        int id = context.getResources().getIdentifier(s, "drawable", context.getPackageName());
        holder.avatarView.setImageResource(id);

        holder.nameView.setText(players.get(position).name);

        holder.descriptionView.setText(players.get(position).description);

        // Type 0 makes the listener treat position as a row index and open the editor for this
        // row's player.
        SeatClickListener seatClickListener = new SeatClickListener(position, 0, this);

        holder.editButton.setOnClickListener(seatClickListener);

        // Only the first bound row that matches currentPlayerId sets the selection, and only while
        // none is set.
        if (selectedPosition == -1 && players.get(position).playerId == currentPlayerId) {
            selectedPosition = position;
        }

        if (selectedPosition == position) {
            holder.container.setBackgroundColor(-3355444);
        } else {
            // Each unselected row gets its background reset, because a recycled holder may still
            // carry the highlight.
            holder.container.setBackgroundColor(-1);
        }
    }


    @Override
    public final PlayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the item view itself.
        View view = layoutInflater.inflate(R.layout.player_ctrl_menu, parent, false);
        Intrinsics.checkNotNull(view);
        return new PlayerViewHolder(this, view);
    }
}
