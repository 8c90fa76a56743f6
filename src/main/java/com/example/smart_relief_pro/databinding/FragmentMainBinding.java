/*
 * Wraps the view tree of the fragment_main layout in an object that holds typed references to its
 * root and fifteen child views. The inflate methods build the tree from the layout and hand it to
 * bind, which looks each child up by id and calls the private constructor only once every lookup
 * has succeeded; otherwise it throws, naming the first id not found. Callers then read the public
 * final fields and getRoot instead of searching the tree again.
 */
package com.example.smart_relief_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.smart_relief_pro.R;

/**
 * ViewBinding for fragment_main.xml.
 */
public final class FragmentMainBinding implements ViewBinding {

    /**
     * Root of the bound tree, returned by getRoot; it is the view passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Each view field is assigned once in the constructor and is non-null, because bind builds an
     * instance only after every lookup has returned a view.
     */
    public final Button btConnect;
    public final Button btSettings;
    public final Button btStartI;
    public final SeekBar seekBarTime;
    public final Spinner spinner;
    public final ToggleButton tbVibro;
    public final ToggleButton tbWarm;
    public final TextView textView;
    public final TextView tvName;
    public final TextView tvSeekTime;
    public final TextView tvSetTime;
    public final TextView tvTime2;
    public final TextView tvValueSet;
    public final TextView tvtext;
    public final SeekBar volumeSeekBar;

    /**
     * Private, so the only way to get an instance is through bind, directly or via inflate.
     */
    private FragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull Button btConnect, @NonNull Button btSettings, @NonNull Button btStartI, @NonNull SeekBar seekBarTime, @NonNull Spinner spinner, @NonNull ToggleButton tbVibro, @NonNull ToggleButton tbWarm, @NonNull TextView textView, @NonNull TextView tvName, @NonNull TextView tvSeekTime, @NonNull TextView tvSetTime, @NonNull TextView tvTime2, @NonNull TextView tvValueSet, @NonNull TextView tvtext, @NonNull SeekBar volumeSeekBar) {
        this.btConnect = btConnect;
        this.btSettings = btSettings;
        this.btStartI = btStartI;
        this.rootView = rootView;
        this.seekBarTime = seekBarTime;
        this.spinner = spinner;
        this.tbVibro = tbVibro;
        this.tbWarm = tbWarm;
        this.textView = textView;
        this.tvName = tvName;
        this.tvSeekTime = tvSeekTime;
        this.tvSetTime = tvSetTime;
        this.tvTime2 = tvTime2;
        this.tvValueSet = tvValueSet;
        this.tvtext = tvtext;
        this.volumeSeekBar = volumeSeekBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for it; attaching is
        // always left to the step below.
        View root = inflater.inflate(R.layout.fragment_main, parent, false);
        // When attachToParent is true, parent must be non-null, or the addView call fails with a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is left early by the first failed lookup; id has been set just before
        // each lookup, so after a break it holds the id that was not found.
        missingId: {
        // Lookups run in a fixed order, so if several views are missing, only the first of them is
        // reported.
        id = R.id.btConnect;
        Button btConnect = ViewBindings.findChildViewById(rootView, id);
        if (btConnect == null) {
            break missingId;
        }

        id = R.id.btSettings;
        Button btSettings = ViewBindings.findChildViewById(rootView, id);
        if (btSettings == null) {
            break missingId;
        }

        id = R.id.btStartI;
        Button btStartI = ViewBindings.findChildViewById(rootView, id);
        if (btStartI == null) {
            break missingId;
        }

        id = R.id.seekBarTime;
        SeekBar seekBarTime = ViewBindings.findChildViewById(rootView, id);
        if (seekBarTime == null) {
            break missingId;
        }

        id = R.id.spinner;
        Spinner spinner = ViewBindings.findChildViewById(rootView, id);
        if (spinner == null) {
            break missingId;
        }

        id = R.id.tbVibro;
        ToggleButton tbVibro = ViewBindings.findChildViewById(rootView, id);
        if (tbVibro == null) {
            break missingId;
        }

        id = R.id.tbWarm;
        ToggleButton tbWarm = ViewBindings.findChildViewById(rootView, id);
        if (tbWarm == null) {
            break missingId;
        }

        id = R.id.textView;
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
            break missingId;
        }

        id = R.id.tvName;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            break missingId;
        }

        id = R.id.tvSeekTime;
        TextView tvSeekTime = ViewBindings.findChildViewById(rootView, id);
        if (tvSeekTime == null) {
            break missingId;
        }

        id = R.id.tvSetTime;
        TextView tvSetTime = ViewBindings.findChildViewById(rootView, id);
        if (tvSetTime == null) {
            break missingId;
        }

        id = R.id.tvTime2;
        TextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
        if (tvTime2 == null) {
            break missingId;
        }

        id = R.id.tvValueSet;
        TextView tvValueSet = ViewBindings.findChildViewById(rootView, id);
        if (tvValueSet == null) {
            break missingId;
        }

        id = R.id.tvtext;
        TextView tvtext = ViewBindings.findChildViewById(rootView, id);
        if (tvtext == null) {
            break missingId;
        }

        id = R.id.volumeSeekBar;
        SeekBar volumeSeekBar = ViewBindings.findChildViewById(rootView, id);
        if (volumeSeekBar == null) {
            break missingId;
        }

        // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if
        // the root is not a ConstraintLayout.
        return new FragmentMainBinding((ConstraintLayout) rootView, btConnect, btSettings, btStartI,
                seekBarTime, spinner, tbVibro, tbWarm, textView, tvName, tvSeekTime, tvSetTime,
                tvTime2, tvValueSet, tvtext, volumeSeekBar);
        }
        // Turns the numeric id into its resource name so the exception message names the missing
        // view, for example spinner when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
