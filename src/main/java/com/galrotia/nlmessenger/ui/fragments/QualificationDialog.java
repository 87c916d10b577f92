/*
 * Lets the user pick several qualifications from a grid of checkable items inside an alert dialog.
 * The full list and the initially checked subset both travel in the fragment arguments.
 * onCreateDialog checks each item that appears in that subset, and OK collects the checked items
 * in list order and hands them to the listener. Cancel and dialog cancellation both report
 * onCanceled. The listener is a plain field and not an argument, so a recreated fragment drops
 * results until setListener is called again.
 */
package com.galrotia.nlmessenger.ui.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.galrotia.nlmessenger.R;
import com.galrotia.nlmessenger.data.local.Qualification;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QualificationDialog extends DialogFragment {

    public static final String TAG = "QualificationDialog.TAG";

    private static final String ARG_AVAILABLE_QUALIFICATIONS = "ARG_AVAILABLE_QUALIFICATIONS";

    private static final String ARG_SELECTED_QUALIFICATIONS = "ARG_SELECTED_QUALIFICATIONS";

    /**
     * Receives the checked qualifications, or the news that the user backed out without
     * confirming.
     */
    public interface Listener {

        void onSelected(List<Qualification> qualifications);

        void onCanceled();
    }

    private Listener mListener;

    public static QualificationDialog newInstance(
        List<Qualification> availableQualifications,
        List<Qualification> selectedQualifications) {
        Bundle arguments = new Bundle();
        QualificationDialog qualificationDialog = new QualificationDialog();

        // The casts assume the lists passed in are Serializable, such as ArrayList; any other List
        // implementation fails here with a ClassCastException.
        arguments.putSerializable(ARG_AVAILABLE_QUALIFICATIONS, (Serializable) availableQualifications);
        arguments.putSerializable(ARG_SELECTED_QUALIFICATIONS, (Serializable) selectedQualifications);
        qualificationDialog.setArguments(arguments);

        return qualificationDialog;
    }

    public void setListener(final Listener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        List<Qualification> availableQualifications = getAvailableQualifications();
        List<Qualification> initialSelectedQualifications = getInitialSelectedQualifications();

        // The inflated layout's root must be a GridView; multiple choice mode makes it keep a
        // checked state for each position.
        GridView listView = (GridView) LayoutInflater.from(getActivity()).inflate(R.layout.dialog_multichoice, null, false);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(
            getContext(),
            R.layout.item_dialog_multichoice,
            R.id.item_alert_dialog_multichoice_text_view_text,
            availableQualifications
        ));
        // Matching uses contains, so it depends on Qualification equality; with available [A, B,
        // C] and selected [C], only position 2 starts checked.
        for (int i = 0; i < availableQualifications.size(); i++) {
            listView.setItemChecked(i, initialSelectedQualifications.contains(availableQualifications.get(i)));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
            .setTitle(R.string.qualification)
            .setView(listView)
            .setCancelable(true)
            .setPositiveButton(R.string.ok, (dialogInterface, i) -> {
                // Rebuilds the result from the grid's checked positions, so the list always
                // follows the order of the available list.
                List<Qualification> selectedQualifications = new ArrayList<>();
                for (int j = 0; j < availableQualifications.size(); j++) {
                    if (listView.isItemChecked(j)) {
                        selectedQualifications.add(availableQualifications.get(j));
                    }
                }
                if (mListener != null) {
                    mListener.onSelected(selectedQualifications);
                }
            })
            .setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
                if (mListener != null) {
                    mListener.onCanceled();
                }
            })
            .setOnCancelListener(dialogInterface -> {
                if (mListener != null) {
                    mListener.onCanceled();
                }
            });
        return builder.create();
    }

    /**
     * Both getters return an empty list instead of null when the arguments or the entry are
     * missing, so the loops in onCreateDialog then run zero times.
     */
    private List<Qualification> getAvailableQualifications() {
        if (getArguments() == null) {
            return new ArrayList<>();
        }
        List<Qualification> result = (List<Qualification>) getArguments().getSerializable(ARG_AVAILABLE_QUALIFICATIONS);
        if (result == null) {
            result = new ArrayList<>();
        }
        return result;
    }

    private List<Qualification> getInitialSelectedQualifications() {
        if (getArguments() == null) {
            return new ArrayList<>();
        }
        List<Qualification> result = (List<Qualification>) getArguments().getSerializable(ARG_SELECTED_QUALIFICATIONS);
        if (result == null) {
            result = new ArrayList<>();
        }
        return result;
    }
}
