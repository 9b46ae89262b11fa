package com.selsaria.reversi.databinding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * View binding of layout activity_edit_player, written by hand. EditPlayerActivity.onCreate looks
 * every view up and fills these fields; the weight inputs are named by game phase: 0 = beginning,
 * 1 = midgame, 2 = endgame.
 */
public final class EditPlayerBinding {
    public Button firstButton;
    public Button secondButton;
    public CheckBox checkBox;
    public EditText coinParity0Input;
    public EditText coinParity2Input;
    public EditText coinParityInput1;
    public EditText corners0Input;
    public EditText corners2Input;
    public EditText cornersInput1;
    public EditText numberInput;
    public EditText mobility0Input;
    public EditText mobility2Input;
    public EditText mobilityInput1;
    public EditText descriptionInput;
    public TextView playerIdText;
    public EditText nameInput;
    public Spinner typeSpinner;
    public EditText stability0Input;
    public EditText stability2Input;
    public EditText stabilityInput1;
    public EditText stabilityWeight0Input;
    public EditText stabilityWeight2Input;
    public EditText stabilityWeightInput1;
}
