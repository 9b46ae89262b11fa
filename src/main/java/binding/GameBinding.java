/*
 * Holds the game screen's views as final fields, set once in the constructor from the views passed
 * in, so callers read them directly instead of looking them up again. Besides one field per view,
 * seven alias fields point at the same objects under the names the game code uses. Only references
 * are assigned, so a change made through either name shows through the other. getRoot returns the
 * top ConstraintLayout, the same object as container.
 */
package binding;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selsaria.reversi.BoardManager;

/**
 * The views of layout activity_main that the game screen uses, looked up once by MainActivity.
 * Fields follow the layout's ids in alphabetical order, as the constructor takes them.
 */
public final class GameBinding {
    /**
     * The layout's top view; container and getRoot hand out this same object.
     */
    public final ConstraintLayout root;
    public final LinearLayout admobContainer;
    public final ConstraintLayout appLayout;
    public final ImageView avatar0;
    public final ImageView avatar1;
    public final ImageButton btnMenu;
    public final Button btnNewGame;
    public final ImageButton btnProducts;
    /**
     * The board view; boardView and playerIndicator refer to this same BoardManager, so the board
     * is reached under all three names.
     */
    public final BoardManager gameBoard;
    public final ImageView removeAdsImage;
    public final ConstraintLayout menuButtons;
    public final ConstraintLayout logo;
    public final TextView name0;
    public final TextView name1;
    public final ImageView piece0;
    public final ImageView piece1;
    public final TextView pieceCount0;
    public final TextView pieceCount1;
    public final ProgressBar progressBar0;
    public final ProgressBar progressBar1;
    public final ConstraintLayout seatedPlayer0;
    public final ConstraintLayout seatedPlayer1;
    public final ImageButton settings0;
    public final ImageButton settings1;
    public final ImageView removeAdsLabel;
    public final TextView txtStatus;

    // The names the game code also uses for some of these views.
    public final Button newButton;
    public final ImageButton undoButton;
    public final ImageButton hintButton;
    public final TextView infoText;
    public final BoardManager boardView;
    public final BoardManager playerIndicator;
    public final ConstraintLayout container;

    /**
     * Parameters come in the same order as the fields above. Several neighbours share a type (two
     * ImageViews, two TextViews, two ProgressBars, ConstraintLayouts), so swapping two arguments
     * of one type still compiles and binds the wrong view.
     */
    public GameBinding(ConstraintLayout root, LinearLayout admobContainer, ConstraintLayout appLayout, ImageView avatar0, ImageView avatar1, ImageButton btnMenu, Button btnNewGame, ImageButton btnProducts, BoardManager gameBoard, ImageView removeAdsImage, ConstraintLayout menuButtons, ConstraintLayout logo, TextView name0, TextView name1, ImageView piece0, ImageView piece1, TextView pieceCount0, TextView pieceCount1, ProgressBar progressBar0, ProgressBar progressBar1, ConstraintLayout seatedPlayer0, ConstraintLayout seatedPlayer1, ImageButton settings0, ImageButton settings1, ImageView removeAdsLabel, TextView txtStatus) {
        this.root = root;
        this.admobContainer = admobContainer;
        this.appLayout = appLayout;
        this.avatar0 = avatar0;
        this.avatar1 = avatar1;
        this.btnMenu = btnMenu;
        this.btnNewGame = btnNewGame;
        this.btnProducts = btnProducts;
        this.gameBoard = gameBoard;
        this.removeAdsImage = removeAdsImage;
        this.menuButtons = menuButtons;
        this.logo = logo;
        this.name0 = name0;
        this.name1 = name1;
        this.piece0 = piece0;
        this.piece1 = piece1;
        this.pieceCount0 = pieceCount0;
        this.pieceCount1 = pieceCount1;
        this.progressBar0 = progressBar0;
        this.progressBar1 = progressBar1;
        this.seatedPlayer0 = seatedPlayer0;
        this.seatedPlayer1 = seatedPlayer1;
        this.settings0 = settings0;
        this.settings1 = settings1;
        this.removeAdsLabel = removeAdsLabel;
        this.txtStatus = txtStatus;
        // The aliases are set from the parameters, not the fields, but they name the same objects:
        // newButton is btnNewGame, undoButton is btnMenu, hintButton is btnProducts and infoText
        // is txtStatus.
        this.newButton = btnNewGame;
        this.undoButton = btnMenu;
        this.hintButton = btnProducts;
        this.infoText = txtStatus;
        // A call through boardView or playerIndicator acts on gameBoard itself.
        this.boardView = gameBoard;
        this.playerIndicator = gameBoard;
        this.container = root;
    }

    /**
     * Returns root; container holds the same reference.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
