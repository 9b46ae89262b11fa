/*
 * Drives the running MainActivity the way a user does, through clicks and menu callbacks. Results
 * are read back from the GameController, the fragment manager and the shadow activity. Each click
 * is followed by idle(), so that posted dialogs and fragment transactions run before the
 * assertions. laidOut() gives a view a real layout pass, which a RecyclerView needs before it
 * binds rows, and listRow() uses it to fetch one row of the open player list found by its
 * "DlgPlayerList" tag. The Help and Products tests build their activities from an intent instead
 * of clicking through the game.
 */
package app.reversi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import callbacks.DispatchCallback;

import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;
import com.selsaria.atpproducts.AtpProductsActivity;
import com.selsaria.reversi.EditPlayerActivity;
import com.selsaria.reversi.MainActivity;
import com.selsaria.reversi.R;
import com.selsaria.reversi.help.HelpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import products.ProductAdapter;
import products.ProductItem;

/**
 * The player list, Edit Player, seat dialog, popup menu, depth dialog, Help and Products jobs,
 * each started from the running game the way a user starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        // Robolectric's paused main looper runs posted tasks only when told to; idle() runs every
        // task due now without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View laidOut(View view) {
        // The width is exactly 1000 px and the height at most 2000 px, and layout then uses the
        // measured height. Without this pass the list binds no rows, so
        // findViewHolderForAdapterPosition returns null.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1000, view.getMeasuredHeight());
        return view;
    }

    private static View listRow(MainActivity activity, int position) {
        PlayerListDialog list = (PlayerListDialog) activity.getSupportFragmentManager().findFragmentByTag("DlgPlayerList");
        assertNotNull(list);
        RecyclerView rows = list.requireDialog().findViewById(R.id.recycler_view);
        laidOut(rows);
        // The position must fall among the rows that fit in the laid-out height, or the holder is
        // null and this line throws.
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void playerListSeatsTheTappedComputerPlayer() {
        MainActivity activity = start();
        GameController game = activity.getGameManager();
        // Records who sits in seat 0 so that the test can pick someone else.
        int before = game.turnManager.getPlayerSeat(0).player.playerId;
        activity.getBinding().settings0.performClick();
        idle();
        PlayerListDialog list = game.playerListDialog;
        PlayerListAdapter adapter = (PlayerListAdapter) ((RecyclerView) list.requireDialog().findViewById(R.id.recycler_view)).getAdapter();
        // Picks row 0 unless that player is already seated, then row 1. For example, if the seated
        // id equals row 0's id, the pick is 1, so the click always changes the seat.
        int pick = adapter.players.get(0).playerId == before ? 1 : 0;
        PlayerData chosen = adapter.players.get(pick);
        // Every listed player is computer-controlled; the list offers no human type.
        for (PlayerData p : adapter.players) {
            assertTrue(p.playerType.computerControlled);
        }
        // Tapping the row itself, not its menu button, seats that player in seat 0 and puts the
        // player's name on the seat label.
        listRow(activity, pick).performClick();
        idle();
        assertEquals(chosen.playerId, game.turnManager.getPlayerSeat(0).player.playerId);
        assertEquals(chosen.name, activity.getBinding().name0.getText().toString());
        // Closed, so the icon opens the list again.
        activity.getBinding().settings0.performClick();
        idle();
        assertNotNull(game.playerListDialog);
        // Cancelling the dialog clears game.playerListDialog back to null, so the controller holds
        // the dialog only while it is open.
        game.playerListDialog.requireDialog().cancel();
        idle();
        assertEquals(null, game.playerListDialog);
    }

    @Test
    public void editPlayerSaveReturnsThePlayerAndItIsStored() {
        MainActivity activity = start();
        GameController game = activity.getGameManager();
        activity.getBinding().settings0.performClick();
        idle();
        // Keeps row 0's player so that its id can be compared after the edit.
        PlayerData edited = ((PlayerListAdapter) ((RecyclerView) game.playerListDialog.requireDialog()
                .findViewById(R.id.recycler_view)).getAdapter()).players.get(0);
        // The row's menu button starts EditPlayerActivity for a result instead of seating the
        // player; the request is read from the shadow activity.
        listRow(activity, 0).findViewById(R.id.menu_button).performClick();
        idle();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(EditPlayerActivity.class.getName(), request.intent.getComponent().getClassName());

        // The editor is built from the requested intent itself, so it opens on the player the row
        // sent, as the id field confirms.
        EditPlayerActivity editor = Robolectric.buildActivity(EditPlayerActivity.class, request.intent).setup().get();
        assertEquals(String.valueOf(edited.playerId), editor.binding.playerIdText.getText().toString());
        editor.binding.corners0Input.setText("137");
        // secondButton saves: the editor finishes with RESULT_OK and a result intent.
        editor.binding.secondButton.performClick();
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());

        // Robolectric does not pass results between activities on its own, so receiveResult hands
        // the editor's intent back to MainActivity, which stores the player.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        idle();
        assertEquals(137, game.playerRepository.findPlayer(edited.playerId).weightCorners[0]);
        // A newly built registry also reads 137, so the save reached storage and not only the
        // repository in memory.
        assertEquals(137, new PlayerRegistry(game).findPlayer(edited.playerId).weightCorners[0]);
    }

    @Test
    public void seatDialogApplyRenamesAndPieceChangeSwapsAndRestarts() {
        MainActivity activity = start();
        GameController game = activity.getGameManager();
        // For seat 1, the human's seat by default, the settings icon opens DlgEditPlayer rather
        // than the player list.
        activity.getBinding().settings1.performClick();
        idle();
        DlgEditPlayer dialog = game.editPlayerDialog;
        EditText name = dialog.requireDialog().findViewById(R.id.player_name);
        name.setText("Ada");
        dialog.requireDialog().findViewById(R.id.dlg_apply).performClick();
        idle();
        assertEquals("Ada", activity.getBinding().name1.getText().toString());
        // Apply closes the dialog and clears the controller's reference to it.
        assertEquals(null, game.editPlayerDialog);

        GamePiece piece0 = game.turnManager.getPlayerPiece(0);
        GamePiece piece1 = game.turnManager.getPlayerPiece(1);
        activity.getBinding().settings1.performClick();
        idle();
        dialog = game.editPlayerDialog;
        ((EditText) dialog.requireDialog().findViewById(R.id.player_name)).setText("  ");
        // Picks the radio button for the colour that seat 1 does not hold: piece_white when seat 1
        // is dark, otherwise piece_black.
        int other = piece1 == GamePiece.DARK_PIECE ? R.id.piece_white : R.id.piece_black;
        dialog.requireDialog().findViewById(other).performClick();
        dialog.requireDialog().findViewById(R.id.dlg_apply).performClick();
        idle();
        assertEquals("You", activity.getBinding().name1.getText().toString());
        // Changing seat 1's colour swaps the pieces of both seats.
        assertEquals(piece1, game.turnManager.getPlayerPiece(0));
        assertEquals(piece0, game.turnManager.getPlayerPiece(1));
        // After the swap the game restarts. Each move adds exactly one disc, so at most five discs
        // means the four opening discs plus at most one move played since the restart.
        int discs = 0;
        for (byte cell : game.boardState.cells) {
            if (cell != GamePiece.EMPTY_PIECE.code) discs++;
        }
        assertTrue(discs <= 5);
    }

    @Test
    public void popupMenuOpensEachTargetAndRestoresItsIcon() {
        MainActivity activity = start();
        GameController game = activity.getGameManager();
        activity.getBinding().btnMenu.performClick();
        idle();
        // The open menu shows ic_menu_open; the drawable is identified by the resource id it was
        // created from.
        assertEquals(R.drawable.ic_menu_open, shadowOf(activity.getBinding().btnMenu.getDrawable()).getCreatedFromResId());

        // Calls the popup's listener directly instead of tapping items in a real popup.
        DispatchCallback menu = new DispatchCallback(game, 14);
        // Help reports the click as handled and starts HelpActivity.
        assertTrue(menu.onMenuItemClick(new RoboMenuItem(R.id.menu_help)));
        assertEquals(HelpActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        menu.onMenuItemClick(new RoboMenuItem(R.id.menu_depth));
        menu.onMenuItemClick(new RoboMenuItem(R.id.menu_sponsor));
        // The depth and sponsor dialogs are committed as fragments, so they can be found by tag
        // only after the looper runs.
        idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("DlgDepthSetting"));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("DlgRemoveAds"));
        // onDismiss accepts null here and puts the plain ic_menu icon back.
        menu.onDismiss(null);
        assertEquals(R.drawable.ic_menu, shadowOf(activity.getBinding().btnMenu.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void depthUpdateStoresTheDepthAndResetsBothSeats() {
        MainActivity activity = start();
        GameController game = activity.getGameManager();
        new DispatchCallback(game, 14).onMenuItemClick(new RoboMenuItem(R.id.menu_depth));
        idle();
        DepthSettingDialog dialog = (DepthSettingDialog) activity.getSupportFragmentManager().findFragmentByTag("DlgDepthSetting");
        AlertDialog alert = (AlertDialog) dialog.requireDialog();
        // Chooses a depth different from the current one, 4 unless it is already 4 and then 5, so
        // that saving must change the value.
        int depth = dialog.appSettings.minimaxAbDepth == 4 ? 5 : 4;
        ((Slider) alert.findViewById(R.id.DepthSettingBar)).setValue(depth);
        // Moving the slider updates the label at once, before anything is saved.
        assertEquals(String.valueOf(depth), ((TextView) alert.findViewById(R.id.DepthLabel)).getText().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        GameSettings settings = GameSettings.lock.getInstance(activity);
        assertEquals(depth, settings.minimaxAbDepth);
        // The positive button stores minimaxAbDepth and sets minimaxDepth one lower; for example,
        // 5 gives 4.
        assertEquals(depth - 1, settings.minimaxDepth);
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("DlgDepthSetting"));
    }

    @Test
    public void helpOpensAtTheRequestedTab() {
        // "selected_index" 2 picks the third of three tabs, "MENU", and the pager opens on page 2
        // to match.
        Intent intent = new Intent().putExtra("selected_index", 2);
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
        idle();
        TabLayout tabs = help.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("MENU", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        assertEquals(2, ((ViewPager2) help.findViewById(R.id.pagerIngame)).getCurrentItem());
        // Up navigation finishes HelpActivity.
        help.onSupportNavigateUp();
        assertTrue(help.isFinishing());
    }

    @Test
    public void productsListDeveloperPageFirstAndATapSendsView() {
        MainActivity activity = start();
        activity.getBinding().btnProducts.performClick();
        // btnProducts starts the products screen; the test builds that activity from the very
        // intent it was sent.
        Intent started = shadowOf(activity).getNextStartedActivity();
        AtpProductsActivity products = Robolectric.buildActivity(AtpProductsActivity.class, started).setup().get();
        idle();
        RecyclerView list = products.findViewById(R.id.recycler_view);
        ProductAdapter adapter = (ProductAdapter) list.getAdapter();
        String[] titles = products.getResources().getStringArray(R.array.products);
        // The list holds one item more than the products array, because the developer page is put
        // first, ahead of the array's entries.
        assertEquals(titles.length + 1, adapter.getItemCount());
        ProductItem developer = adapter.items.get(0);
        assertEquals("Developer Page", developer.title);
        assertEquals(products.getString(R.string.developer_page_link), developer.link);
        ProductItem own = adapter.items.get(1);
        assertEquals("com.selsaria.reversi", own.packageName);
        // Item 1 is this app's own package, which Robolectric's package manager reports as
        // installed; item 2 names a package it does not have.
        assertEquals("Installed", own.status);
        assertEquals("Not Installed", adapter.items.get(2).status);

        laidOut(list);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent view = shadowOf(products).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("market://details?id=" + adapter.items.get(2).packageName, view.getDataString());
        assertNotEquals(null, view.getData());
    }
}
