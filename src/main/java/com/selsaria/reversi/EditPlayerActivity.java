/*
 * Builds the screen for editing one player's settings and fills it from player data passed in the
 * starting intent. onCreate inflates the layout and confirms that every expected child view is
 * present, one after another, before it builds the binding. If any view is missing, it throws an
 * exception that names the first absent id. When all views are present, it stores the needed views
 * in an EditPlayerBinding, parses the "player_data" string into a PlayerData and copies its fields
 * into the inputs. It then attaches click listeners to the two buttons and fills the type spinner,
 * with this activity handling the spinner's selection callbacks.
 */
package com.selsaria.reversi;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selsaria.reversi.databinding.EditPlayerBinding;

import java.util.Objects;

import base.BaseActivity;

import logging.Logger;

import app.reversi.ui.EditPlayerClickListener;
import app.reversi.ui.PlayerData;
import app.reversi.ui.PlayerConfigs;

import util.RandomUtil;

/**
 * The activity is itself the spinner's item-selected listener, so onItemSelected and
 * onNothingSelected below receive that spinner's events. Its two pieces of state, binding and
 * playerData, are written only in onCreate. Before onCreate succeeds, both stay null.
 */
public final class EditPlayerActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {
    /**
     * Holds only the views that onCreate writes to or wires up: the inputs, the player id text,
     * the check box, both buttons and the spinner. Views that are only checked for presence are
     * not kept here. The field is public, and the activity passes itself to each
     * EditPlayerClickListener, so code outside the class can reach these views through it.
     */
    public EditPlayerBinding binding;

    /**
     * Set once in onCreate from the parsed intent extra. It is the source of every initial value
     * in the form except the number input and the check box, which get fixed values.
     */
    public PlayerData playerData;

    /**
     * Returns the field directly, without a copy or null check. It is null until onCreate reaches
     * the parse step, and onCreate reads the player through this getter each time it fills a
     * field.
     */
    public final PlayerData getPlayerData() {
        return playerData;
    }

    /**
     * The array order sets the spinner positions: position 0 shows "Human", 1 "Random", 2
     * "Minimax" and 3 "MinimaxAB". onCreate picks the initial position from the player type's
     * ordinal, so the enum constants must be declared in this same order for the right label to
     * appear.
     */
    public final String[] playerTypes = {"Human", "Random", "Minimax", "MinimaxAB"};

    /**
     * Work runs in a fixed order: inflate, then check each expected child, then build the binding,
     * set the content view, parse the intent extra, fill the fields, and finally wire the
     * listeners and the spinner. The return inside the innermost block is the only normal way out.
     * Every failed lookup leaves that block unreached and ends at the throw at the bottom of the
     * method.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        // The base class's onCreate runs first, as Android requires, before any view is inflated
        // or shown.
        super.onCreate(bundle);
        // Inflating with a null root and attachToRoot set to false returns the detached root of
        // the layout. That root is not added to any parent until setContentView receives it
        // further down. The id passed here selects the layout and is used only in this call.
        View inflate = getLayoutInflater().inflate(2131492892, (ViewGroup) null, false);
        // Each lookup records its id first, so the first missing view can be reported.
        int missingId = 2131296351;
        // The first presence check. Every check casts the result of RandomUtil.findChildViewById
        // to the expected widget class and treats null as missing. If a view is found but has a
        // different class, the cast throws ClassCastException instead of reaching the missing-view
        // message. The ConstraintLayout found here is only checked, not stored. The root used
        // later is a separate cast of the inflated view itself.
        if (((ConstraintLayout) RandomUtil.findChildViewById(inflate, 2131296351)) != null) {
            missingId = 2131296352;
            // The HorizontalScrollView must exist, but nothing later reads it, so it is not kept
            // in the binding.
            if (((HorizontalScrollView) RandomUtil.findChildViewById(inflate, 2131296352)) != null) {
                missingId = 2131296361;
                // This line starts a run of Barrier checks, one per line up to the block opened at
                // 63. Each only confirms the barrier is in the layout. Dropping one of these
                // checks would let the screen load without that barrier instead of failing here.
                if (((Barrier) RandomUtil.findChildViewById(inflate, 2131296361)) != null) {
                    missingId = 2131296362;
                    if (((Barrier) RandomUtil.findChildViewById(inflate, 2131296362)) != null) {
                        missingId = 2131296363;
                        if (((Barrier) RandomUtil.findChildViewById(inflate, 2131296363)) != null) {
                            missingId = 2131296364;
                            if (((Barrier) RandomUtil.findChildViewById(inflate, 2131296364)) != null) {
                                missingId = 2131296365;
                                if (((Barrier) RandomUtil.findChildViewById(inflate, 2131296365)) != null) {
                                    missingId = 2131296382;
                                    // The first of the views that is kept. This button gets an
                                    // EditPlayerClickListener built with index 0 near the end of
                                    // onCreate.
                                    Button firstButton = (Button) RandomUtil.findChildViewById(inflate, 2131296382);
                                    if (firstButton != null) {
                                        missingId = 2131296389;
                                        // Kept in the binding, and given an
                                        // EditPlayerClickListener built with index 1. The 0 and 1
                                        // are the only things that tell the two buttons' listeners
                                        // apart.
                                        Button secondButton = (Button) RandomUtil.findChildViewById(inflate, 2131296389);
                                        if (secondButton != null) {
                                            missingId = 2131296396;
                                            // Kept in the binding. It is always set to unchecked
                                            // after the form is filled, whatever the parsed player
                                            // holds.
                                            CheckBox checkBox = (CheckBox) RandomUtil.findChildViewById(inflate, 2131296396);
                                            if (checkBox != null) {
                                                missingId = 2131296414;
                                                // Receives weightCoinParity[0] as text. In this
                                                // group the lookup order is 0, 2, a label, then 1,
                                                // which follows the ascending ids rather than the
                                                // array index. For example, if only the "2" input
                                                // were absent, missingId would hold its id when the
                                                // chain stops.
                                                EditText coinParity0Input = (EditText) RandomUtil.findChildViewById(inflate, 2131296414);
                                                if (coinParity0Input != null) {
                                                    missingId = 2131296415;
                                                    // Receives weightCoinParity[2]. Its id is looked up
                                                    // before the index-1 input, so a missing index-2
                                                    // input is reported even if the index-1 input is
                                                    // also absent.
                                                    EditText coinParity2Input = (EditText) RandomUtil.findChildViewById(inflate, 2131296415);
                                                    if (coinParity2Input != null) {
                                                        missingId = 2131296416;
                                                        // A TextView that sits between the coin parity
                                                        // inputs in id order. It is confirmed but not
                                                        // stored.
                                                        if (((TextView) RandomUtil.findChildViewById(inflate, 2131296416)) != null) {
                                                            missingId = 2131296417;
                                                            // Receives weightCoinParity[1]. Together with the
                                                            // two inputs above, this means weightCoinParity must
                                                            // have at least three elements, or filling the form
                                                            // throws ArrayIndexOutOfBoundsException.
                                                            EditText coinParityInput1 = (EditText) RandomUtil.findChildViewById(inflate, 2131296417);
                                                            if (coinParityInput1 != null) {
                                                                missingId = 2131296428;
                                                                // Receives weightCorners[0]. The corners group
                                                                // follows the same order as coin parity: index 0,
                                                                // index 2, a label, then index 1.
                                                                EditText corners0Input = (EditText) RandomUtil.findChildViewById(inflate, 2131296428);
                                                                if (corners0Input != null) {
                                                                    missingId = 2131296429;
                                                                    // Receives weightCorners[2] when the form is filled.
                                                                    EditText corners2Input = (EditText) RandomUtil.findChildViewById(inflate, 2131296429);
                                                                    if (corners2Input != null) {
                                                                        missingId = 2131296430;
                                                                        // A TextView that is only confirmed to exist, like
                                                                        // the other unstored labels.
                                                                        if (((TextView) RandomUtil.findChildViewById(inflate, 2131296430)) != null) {
                                                                            missingId = 2131296431;
                                                                            // Receives weightCorners[1], so weightCorners also
                                                                            // needs at least three elements.
                                                                            EditText cornersInput1 = (EditText) RandomUtil.findChildViewById(inflate, 2131296431);
                                                                            if (cornersInput1 != null) {
                                                                                missingId = 2131296447;
                                                                                // Kept in the binding, but its text is always set to
                                                                                // "0" rather than taken from playerData.
                                                                                EditText numberInput = (EditText) RandomUtil.findChildViewById(inflate, 2131296447);
                                                                                if (numberInput != null) {
                                                                                    missingId = 2131296449;
                                                                                    // Two TextView checks in a row, here and at 101.
                                                                                    // Neither view is stored.
                                                                                    if (((TextView) RandomUtil.findChildViewById(inflate, 2131296449)) != null) {
                                                                                        missingId = 2131296480;
                                                                                        if (((TextView) RandomUtil.findChildViewById(inflate, 2131296480)) != null) {
                                                                                            missingId = 2131296536;
                                                                                            // Starts a run of ImageView checks that continues
                                                                                            // through the block opened at 117. Each image is
                                                                                            // required to exist but is not kept or changed by
                                                                                            // this class.
                                                                                            if (((ImageView) RandomUtil.findChildViewById(inflate, 2131296536)) != null) {
                                                                                                missingId = 2131296537;
                                                                                                if (((ImageView) RandomUtil.findChildViewById(inflate, 2131296537)) != null) {
                                                                                                    missingId = 2131296538;
                                                                                                    if (((ImageView) RandomUtil.findChildViewById(inflate, 2131296538)) != null) {
                                                                                                        missingId = 2131296539;
                                                                                                        if (((ImageView) RandomUtil.findChildViewById(inflate, 2131296539)) != null) {
                                                                                                            missingId = 2131296540;
                                                                                                            if (((ImageView) RandomUtil.findChildViewById(inflate, 2131296540)) != null) {
                                                                                                                missingId = 2131296541;
                                                                                                                if (((ImageView) RandomUtil.findChildViewById(inflate, 2131296541)) != null) {
                                                                                                                    missingId = 2131296542;
                                                                                                                    if (((ImageView) RandomUtil.findChildViewById(inflate, 2131296542)) != null) {
                                                                                                                        missingId = 2131296543;
                                                                                                                        if (((ImageView) RandomUtil.findChildViewById(inflate, 2131296543)) != null) {
                                                                                                                            missingId = 2131296625;
                                                                                                                            // Receives weightMobility[0]. The mobility group
                                                                                                                            // uses the same id-ordered pattern: index 0, index
                                                                                                                            // 2, a label, then index 1.
                                                                                                                            EditText mobility0Input = (EditText) RandomUtil.findChildViewById(inflate, 2131296625);
                                                                                                                            if (mobility0Input != null) {
                                                                                                                                missingId = 2131296626;
                                                                                                                                // Receives weightMobility[2] during the fill.
                                                                                                                                EditText mobility2Input = (EditText) RandomUtil.findChildViewById(inflate, 2131296626);
                                                                                                                                if (mobility2Input != null) {
                                                                                                                                    missingId = 2131296627;
                                                                                                                                    // A label in the mobility group that is only
                                                                                                                                    // confirmed.
                                                                                                                                    if (((TextView) RandomUtil.findChildViewById(inflate, 2131296627)) != null) {
                                                                                                                                        missingId = 2131296628;
                                                                                                                                        // Receives weightMobility[1]. weightMobility must
                                                                                                                                        // therefore hold at least three values.
                                                                                                                                        EditText mobilityInput1 = (EditText) RandomUtil.findChildViewById(inflate, 2131296628);
                                                                                                                                        if (mobilityInput1 != null) {
                                                                                                                                            missingId = 2131296714;
                                                                                                                                            // Starts a long run of TextView checks on
                                                                                                                                            // consecutive ids that continues through the block
                                                                                                                                            // opened at 148. None of these views are stored. A
                                                                                                                                            // missing one stops the chain, and its id ends up in
                                                                                                                                            // the exception message.
                                                                                                                                            if (((TextView) RandomUtil.findChildViewById(inflate, 2131296714)) != null) {
                                                                                                                                                missingId = 2131296715;
                                                                                                                                                if (((TextView) RandomUtil.findChildViewById(inflate, 2131296715)) != null) {
                                                                                                                                                    missingId = 2131296716;
                                                                                                                                                    if (((TextView) RandomUtil.findChildViewById(inflate, 2131296716)) != null) {
                                                                                                                                                        missingId = 2131296717;
                                                                                                                                                        if (((TextView) RandomUtil.findChildViewById(inflate, 2131296717)) != null) {
                                                                                                                                                            missingId = 2131296718;
                                                                                                                                                            if (((TextView) RandomUtil.findChildViewById(inflate, 2131296718)) != null) {
                                                                                                                                                                missingId = 2131296719;
                                                                                                                                                                if (((TextView) RandomUtil.findChildViewById(inflate, 2131296719)) != null) {
                                                                                                                                                                    missingId = 2131296720;
                                                                                                                                                                    if (((TextView) RandomUtil.findChildViewById(inflate, 2131296720)) != null) {
                                                                                                                                                                        missingId = 2131296721;
                                                                                                                                                                        if (((TextView) RandomUtil.findChildViewById(inflate, 2131296721)) != null) {
                                                                                                                                                                            missingId = 2131296722;
                                                                                                                                                                            if (((TextView) RandomUtil.findChildViewById(inflate, 2131296722)) != null) {
                                                                                                                                                                                missingId = 2131296723;
                                                                                                                                                                                if (((TextView) RandomUtil.findChildViewById(inflate, 2131296723)) != null) {
                                                                                                                                                                                    missingId = 2131296729;
                                                                                                                                                                                    // One more TextView that is confirmed but not kept.
                                                                                                                                                                                    if (((TextView) RandomUtil.findChildViewById(inflate, 2131296729)) != null) {
                                                                                                                                                                                        missingId = 2131296730;
                                                                                                                                                                                        // Receives the player's description string directly,
                                                                                                                                                                                        // without going through String.valueOf.
                                                                                                                                                                                        EditText descriptionInput = (EditText) RandomUtil.findChildViewById(inflate, 2131296730);
                                                                                                                                                                                        if (descriptionInput != null) {
                                                                                                                                                                                            missingId = 2131296731;
                                                                                                                                                                                            // A TextView that is confirmed but not stored.
                                                                                                                                                                                            if (((TextView) RandomUtil.findChildViewById(inflate, 2131296731)) != null) {
                                                                                                                                                                                                missingId = 2131296732;
                                                                                                                                                                                                // The only kept TextView. It shows playerId
                                                                                                                                                                                                // converted with String.valueOf, so a playerId of 7
                                                                                                                                                                                                // is displayed as "7".
                                                                                                                                                                                                TextView playerIdText = (TextView) RandomUtil.findChildViewById(inflate, 2131296732);
                                                                                                                                                                                                if (playerIdText != null) {
                                                                                                                                                                                                    missingId = 2131296733;
                                                                                                                                                                                                    // Another label that is only confirmed.
                                                                                                                                                                                                    if (((TextView) RandomUtil.findChildViewById(inflate, 2131296733)) != null) {
                                                                                                                                                                                                        missingId = 2131296735;
                                                                                                                                                                                                        // Receives the player's name as given by the parsed
                                                                                                                                                                                                        // PlayerData.
                                                                                                                                                                                                        EditText nameInput = (EditText) RandomUtil.findChildViewById(inflate, 2131296735);
                                                                                                                                                                                                        if (nameInput != null) {
                                                                                                                                                                                                            missingId = 2131296736;
                                                                                                                                                                                                            // Two TextView checks, here and at 167. Neither view
                                                                                                                                                                                                            // is stored.
                                                                                                                                                                                                            if (((TextView) RandomUtil.findChildViewById(inflate, 2131296736)) != null) {
                                                                                                                                                                                                                missingId = 2131296737;
                                                                                                                                                                                                                if (((TextView) RandomUtil.findChildViewById(inflate, 2131296737)) != null) {
                                                                                                                                                                                                                    missingId = 2131296738;
                                                                                                                                                                                                                    // Kept in the binding and used last. This activity
                                                                                                                                                                                                                    // is attached as its listener, it is given the
                                                                                                                                                                                                                    // adapter built from playerTypes, and its selection
                                                                                                                                                                                                                    // is set from the player type's ordinal.
                                                                                                                                                                                                                    Spinner typeSpinner = (Spinner) RandomUtil.findChildViewById(inflate, 2131296738);
                                                                                                                                                                                                                    if (typeSpinner != null) {
                                                                                                                                                                                                                        missingId = 2131296765;
                                                                                                                                                                                                                        // Four ImageView checks run through the block opened
                                                                                                                                                                                                                        // at 178. They are present-only requirements, like
                                                                                                                                                                                                                        // the earlier image run.
                                                                                                                                                                                                                        if (((ImageView) RandomUtil.findChildViewById(inflate, 2131296765)) != null) {
                                                                                                                                                                                                                            missingId = 2131296766;
                                                                                                                                                                                                                            if (((ImageView) RandomUtil.findChildViewById(inflate, 2131296766)) != null) {
                                                                                                                                                                                                                                missingId = 2131296767;
                                                                                                                                                                                                                                if (((ImageView) RandomUtil.findChildViewById(inflate, 2131296767)) != null) {
                                                                                                                                                                                                                                    missingId = 2131296768;
                                                                                                                                                                                                                                    if (((ImageView) RandomUtil.findChildViewById(inflate, 2131296768)) != null) {
                                                                                                                                                                                                                                        missingId = 2131296827;
                                                                                                                                                                                                                                        // Receives weightStability[0]. The stability group
                                                                                                                                                                                                                                        // repeats the index 0, index 2, label, index 1
                                                                                                                                                                                                                                        // order.
                                                                                                                                                                                                                                        EditText stability0Input = (EditText) RandomUtil.findChildViewById(inflate, 2131296827);
                                                                                                                                                                                                                                        if (stability0Input != null) {
                                                                                                                                                                                                                                            missingId = 2131296828;
                                                                                                                                                                                                                                            // Receives weightStability[2] during the fill.
                                                                                                                                                                                                                                            EditText stability2Input = (EditText) RandomUtil.findChildViewById(inflate, 2131296828);
                                                                                                                                                                                                                                            if (stability2Input != null) {
                                                                                                                                                                                                                                                missingId = 2131296829;
                                                                                                                                                                                                                                                // A stability-group label that is only confirmed.
                                                                                                                                                                                                                                                if (((TextView) RandomUtil.findChildViewById(inflate, 2131296829)) != null) {
                                                                                                                                                                                                                                                    missingId = 2131296830;
                                                                                                                                                                                                                                                    // Receives weightStability[1], so weightStability
                                                                                                                                                                                                                                                    // needs at least three elements.
                                                                                                                                                                                                                                                    EditText stabilityInput1 = (EditText) RandomUtil.findChildViewById(inflate, 2131296830);
                                                                                                                                                                                                                                                    if (stabilityInput1 != null) {
                                                                                                                                                                                                                                                        missingId = 2131296838;
                                                                                                                                                                                                                                                        // Receives weightStabilityWeights[0]. This group is
                                                                                                                                                                                                                                                        // filled from a separate array from the stability
                                                                                                                                                                                                                                                        // group above and follows the same ordering.
                                                                                                                                                                                                                                                        EditText stabilityWeight0Input = (EditText) RandomUtil.findChildViewById(inflate, 2131296838);
                                                                                                                                                                                                                                                        if (stabilityWeight0Input != null) {
                                                                                                                                                                                                                                                            missingId = 2131296839;
                                                                                                                                                                                                                                                            // Receives weightStabilityWeights[2] when the form
                                                                                                                                                                                                                                                            // is filled.
                                                                                                                                                                                                                                                            EditText stabilityWeight2Input = (EditText) RandomUtil.findChildViewById(inflate, 2131296839);
                                                                                                                                                                                                                                                            if (stabilityWeight2Input != null) {
                                                                                                                                                                                                                                                                missingId = 2131296840;
                                                                                                                                                                                                                                                                // The last label check before the final lookup.
                                                                                                                                                                                                                                                                if (((TextView) RandomUtil.findChildViewById(inflate, 2131296840)) != null) {
                                                                                                                                                                                                                                                                    missingId = 2131296841;
                                                                                                                                                                                                                                                                    // The final lookup. Only when this succeeds does
                                                                                                                                                                                                                                                                    // control reach the block that builds the binding,
                                                                                                                                                                                                                                                                    // so every check above has already passed at that
                                                                                                                                                                                                                                                                    // point.
                                                                                                                                                                                                                                                                    EditText stabilityWeightInput1 = (EditText) RandomUtil.findChildViewById(inflate, 2131296841);
                                                                                                                                                                                                                                                                    if (stabilityWeightInput1 != null) {
                                                                                                                                                                                                                                                                        // The inflated root itself must be a
                                                                                                                                                                                                                                                                        // ConstraintLayout, or this cast throws
                                                                                                                                                                                                                                                                        // ClassCastException. This root is what
                                                                                                                                                                                                                                                                        // setContentView shows.
                                                                                                                                                                                                                                                                        ConstraintLayout layout = (ConstraintLayout) inflate;
                                                                                                                                                                                                                                                                        // A fresh binding is filled field by field with the
                                                                                                                                                                                                                                                                        // views kept above. It is assigned to the activity
                                                                                                                                                                                                                                                                        // only after all of those assignments, so binding is
                                                                                                                                                                                                                                                                        // never left pointing at a half-filled object.
                                                                                                                                                                                                                                                                        EditPlayerBinding editPlayerBinding = new EditPlayerBinding();
                                                                                                                                                                                                                                                                        editPlayerBinding.firstButton = firstButton;
                                                                                                                                                                                                                                                                        editPlayerBinding.secondButton = secondButton;
                                                                                                                                                                                                                                                                        editPlayerBinding.checkBox = checkBox;
                                                                                                                                                                                                                                                                        editPlayerBinding.coinParity0Input = coinParity0Input;
                                                                                                                                                                                                                                                                        editPlayerBinding.coinParity2Input = coinParity2Input;
                                                                                                                                                                                                                                                                        editPlayerBinding.coinParityInput1 = coinParityInput1;
                                                                                                                                                                                                                                                                        editPlayerBinding.corners0Input = corners0Input;
                                                                                                                                                                                                                                                                        editPlayerBinding.corners2Input = corners2Input;
                                                                                                                                                                                                                                                                        editPlayerBinding.cornersInput1 = cornersInput1;
                                                                                                                                                                                                                                                                        editPlayerBinding.numberInput = numberInput;
                                                                                                                                                                                                                                                                        editPlayerBinding.mobility0Input = mobility0Input;
                                                                                                                                                                                                                                                                        editPlayerBinding.mobility2Input = mobility2Input;
                                                                                                                                                                                                                                                                        editPlayerBinding.mobilityInput1 = mobilityInput1;
                                                                                                                                                                                                                                                                        editPlayerBinding.descriptionInput = descriptionInput;
                                                                                                                                                                                                                                                                        editPlayerBinding.playerIdText = playerIdText;
                                                                                                                                                                                                                                                                        editPlayerBinding.nameInput = nameInput;
                                                                                                                                                                                                                                                                        editPlayerBinding.typeSpinner = typeSpinner;
                                                                                                                                                                                                                                                                        editPlayerBinding.stability0Input = stability0Input;
                                                                                                                                                                                                                                                                        editPlayerBinding.stability2Input = stability2Input;
                                                                                                                                                                                                                                                                        editPlayerBinding.stabilityInput1 = stabilityInput1;
                                                                                                                                                                                                                                                                        editPlayerBinding.stabilityWeight0Input = stabilityWeight0Input;
                                                                                                                                                                                                                                                                        editPlayerBinding.stabilityWeight2Input = stabilityWeight2Input;
                                                                                                                                                                                                                                                                        editPlayerBinding.stabilityWeightInput1 = stabilityWeightInput1;
                                                                                                                                                                                                                                                                        // Assigned before any field is filled, because every
                                                                                                                                                                                                                                                                        // fill and wiring step below reads its views through
                                                                                                                                                                                                                                                                        // binding.
                                                                                                                                                                                                                                                                        binding = editPlayerBinding;
                                                                                                                                                                                                                                                                        // Puts the already-checked root on screen. The
                                                                                                                                                                                                                                                                        // inputs are filled after this, which is fine
                                                                                                                                                                                                                                                                        // because they are the same view objects whether or
                                                                                                                                                                                                                                                                        // not they are shown.
                                                                                                                                                                                                                                                                        setContentView(layout);
                                                                                                                                                                                                                                                                        // The activity must be started with a string extra
                                                                                                                                                                                                                                                                        // under the key "player_data". Without it,
                                                                                                                                                                                                                                                                        // getStringExtra returns null.
                                                                                                                                                                                                                                                                        String stringExtra = getIntent().getStringExtra("player_data");
                                                                                                                                                                                                                                                                        // A missing extra fails here with
                                                                                                                                                                                                                                                                        // NullPointerException before parsing is attempted,
                                                                                                                                                                                                                                                                        // so parsePlayer is only ever given a non-null
                                                                                                                                                                                                                                                                        // string.
                                                                                                                                                                                                                                                                        Objects.requireNonNull(stringExtra);
                                                                                                                                                                                                                                                                        // The parsed player is stored before the fill steps
                                                                                                                                                                                                                                                                        // below, which read it through getPlayerData. Each
                                                                                                                                                                                                                                                                        // weight array is read at indices 0, 1 and 2 in
                                                                                                                                                                                                                                                                        // turn, with index 1 going to the "Input1" field and
                                                                                                                                                                                                                                                                        // indices 0 and 2 going to the "0Input" and "2Input"
                                                                                                                                                                                                                                                                        // fields. Then both buttons get their listeners,
                                                                                                                                                                                                                                                                        // each built with this activity and its own index,
                                                                                                                                                                                                                                                                        // and the spinner is given this activity as its
                                                                                                                                                                                                                                                                        // listener.
                                                                                                                                                                                                                                                                        playerData = PlayerConfigs.parsePlayer(stringExtra);
                                                                                                                                                                                                                                                                        ((TextView) binding.playerIdText).setText(String.valueOf(getPlayerData().playerId));
                                                                                                                                                                                                                                                                        ((EditText) binding.nameInput).setText(getPlayerData().name);
                                                                                                                                                                                                                                                                        ((EditText) binding.descriptionInput).setText(getPlayerData().description);
                                                                                                                                                                                                                                                                        ((EditText) binding.numberInput).setText("0");
                                                                                                                                                                                                                                                                        ((CheckBox) binding.checkBox).setChecked(false);
                                                                                                                                                                                                                                                                        ((EditText) binding.coinParity0Input).setText(String.valueOf(getPlayerData().weightCoinParity[0]));
                                                                                                                                                                                                                                                                        ((EditText) binding.coinParityInput1).setText(String.valueOf(getPlayerData().weightCoinParity[1]));
                                                                                                                                                                                                                                                                        ((EditText) binding.coinParity2Input).setText(String.valueOf(getPlayerData().weightCoinParity[2]));
                                                                                                                                                                                                                                                                        ((EditText) binding.corners0Input).setText(String.valueOf(getPlayerData().weightCorners[0]));
                                                                                                                                                                                                                                                                        ((EditText) binding.cornersInput1).setText(String.valueOf(getPlayerData().weightCorners[1]));
                                                                                                                                                                                                                                                                        ((EditText) binding.corners2Input).setText(String.valueOf(getPlayerData().weightCorners[2]));
                                                                                                                                                                                                                                                                        ((EditText) binding.mobility0Input).setText(String.valueOf(getPlayerData().weightMobility[0]));
                                                                                                                                                                                                                                                                        ((EditText) binding.mobilityInput1).setText(String.valueOf(getPlayerData().weightMobility[1]));
                                                                                                                                                                                                                                                                        ((EditText) binding.mobility2Input).setText(String.valueOf(getPlayerData().weightMobility[2]));
                                                                                                                                                                                                                                                                        ((EditText) binding.stabilityWeight0Input).setText(String.valueOf(getPlayerData().weightStabilityWeights[0]));
                                                                                                                                                                                                                                                                        ((EditText) binding.stabilityWeightInput1).setText(String.valueOf(getPlayerData().weightStabilityWeights[1]));
                                                                                                                                                                                                                                                                        ((EditText) binding.stabilityWeight2Input).setText(String.valueOf(getPlayerData().weightStabilityWeights[2]));
                                                                                                                                                                                                                                                                        ((EditText) binding.stability0Input).setText(String.valueOf(getPlayerData().weightStability[0]));
                                                                                                                                                                                                                                                                        ((EditText) binding.stabilityInput1).setText(String.valueOf(getPlayerData().weightStability[1]));
                                                                                                                                                                                                                                                                        ((EditText) binding.stability2Input).setText(String.valueOf(getPlayerData().weightStability[2]));
                                                                                                                                                                                                                                                                        ((Button) binding.firstButton).setOnClickListener(new EditPlayerClickListener(this, 0));
                                                                                                                                                                                                                                                                        ((Button) binding.secondButton).setOnClickListener(new EditPlayerClickListener(this, 1));
                                                                                                                                                                                                                                                                        ((Spinner) binding.typeSpinner).setOnItemSelectedListener(this);
                                                                                                                                                                                                                                                                        // The adapter shows the four playerTypes strings
                                                                                                                                                                                                                                                                        // using the platform's simple spinner item layout
                                                                                                                                                                                                                                                                        // for the closed spinner. The listener was attached
                                                                                                                                                                                                                                                                        // before the adapter and selection are set, so the
                                                                                                                                                                                                                                                                        // spinner can report the initial selection to
                                                                                                                                                                                                                                                                        // onItemSelected.
                                                                                                                                                                                                                                                                        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, playerTypes);
                                                                                                                                                                                                                                                                        // Uses the platform dropdown layout for the open
                                                                                                                                                                                                                                                                        // list. Next, the adapter is attached and the
                                                                                                                                                                                                                                                                        // position is taken from playerType.ordinal(), so an
                                                                                                                                                                                                                                                                        // ordinal of 2 shows "Minimax".
                                                                                                                                                                                                                                                                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                                                                                                                                                                                                                                        ((Spinner) binding.typeSpinner).setAdapter(adapter);
                                                                                                                                                                                                                                                                        ((Spinner) binding.typeSpinner).setSelection(getPlayerData().playerType.ordinal());
                                                                                                                                                                                                                                                                        // The only normal exit. Without it, execution would
                                                                                                                                                                                                                                                                        // fall through the closing braces into the throw
                                                                                                                                                                                                                                                                        // below, even though every view was found.
                                                                                                                                                                                                                                                                        return;
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Handles selection changes on the type spinner. It only logs the chosen position, and neither
     * playerData nor any binding view is updated here.
     */
    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        // The position is boxed into a one-element Object array, so selecting "Random" logs an
        // array holding 1.
        Logger.log(new Object[]{position});
    }

    /**
     * Called when the spinner's selection becomes empty. It only logs and leaves the form and
     * playerData unchanged.
     */
    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        // Logs with an empty array, so this entry carries no values.
        Logger.log(new Object[0]);
    }
}
