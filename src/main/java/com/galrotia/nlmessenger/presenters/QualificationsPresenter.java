/*
 * Keeps a selection drawn from a fixed list of qualification levels. The constructor maps incoming
 * names onto entries of QUALIFICATIONS. The chooser is opened with the full list plus the current
 * selection, and a chosen list replaces the selection. Each update sends the view the selection
 * and an all-selected flag, computed by comparing its size with QUALIFICATIONS.length.
 */
package com.galrotia.nlmessenger.presenters;

import android.text.TextUtils;

import com.arellomobile.mvp.MvpPresenter;
import com.galrotia.nlmessenger.data.local.Qualification;
import com.galrotia.nlmessenger.views.QualificationsView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QualificationsPresenter extends MvpPresenter<QualificationsView> {
    /**
     * Array order fixes the order of the initial selection, regardless of the order of the names
     * passed in.
     */
    private static final Qualification[] QUALIFICATIONS = {
            new Qualification("TOP5", "Top Partner 5"),
            new Qualification("TOP4", "Top Partner 4"),
            new Qualification("TOP3", "Top Partner 3"),
            new Qualification("TOP2", "Top Partner 2"),
            new Qualification("TOP1", "Top Partner 1"),
            new Qualification("TOP", "Top Partner"),
            new Qualification("B3", "Business Partner 3"),
            new Qualification("B2", "Business Partner 2"),
            new Qualification("B1", "Business Partner 1"),
            new Qualification("M3", "Middle Partner 3"),
            new Qualification("M2", "Middle Partner 2"),
            new Qualification("M1", "Middle Partner 1"),
            new Qualification("A", "Active Partner"),
            new Qualification("R", "Registration")
    };

    private List<Qualification> mSelectedQualifications;

    public QualificationsPresenter(List<String> selectedQualificationNames) {
        mSelectedQualifications = new ArrayList<>();
        List<Qualification> qualifications = getQualificationsByNames(selectedQualificationNames);
        mSelectedQualifications.addAll(qualifications);
        // Worked case: names ["R", "TOP", "X"] give [TOP, R]. "X" matches nothing and is dropped,
        // and 2 is not 14, so the flag is false.
        getViewState().setSelectedQualifications(mSelectedQualifications,
                mSelectedQualifications.size() == QUALIFICATIONS.length);
    }

    public void userClickChangeQualifications() {
        // Arrays.asList gives a fixed-size list backed by the static array.
        getViewState().openQualificationChooser(Arrays.asList(QUALIFICATIONS), mSelectedQualifications);
    }

    public void userChooseQualifications(List<Qualification> qualifications) {
        // Keeps the caller's list object itself, so later changes to that list change the
        // selection.
        mSelectedQualifications = qualifications;
        getViewState().setSelectedQualifications(mSelectedQualifications,
                mSelectedQualifications.size() == QUALIFICATIONS.length);
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<Qualification> getSelectedQualifications() {
        return mSelectedQualifications;
    }

    /**
     * Each array entry is added at most once, so duplicate names in the input collapse into one
     * selection.
     */
    private static List<Qualification> getQualificationsByNames(List<String> names) {
        List<Qualification> qualifications = new ArrayList<>();
        for (Qualification qualification : QUALIFICATIONS) {
            if (containsQualification(names, qualification)) {
                qualifications.add(qualification);
            }
        }
        return qualifications;
    }

    private static boolean containsQualification(List<String> names, Qualification qualification) {
        // names must be non-null, since iterating a null list throws.
        for (String name : names) {
            // TextUtils.equals is null-safe and treats two nulls as equal.
            if (TextUtils.equals(qualification.getName(), name)) {
                return true;
            }
        }
        return false;
    }
}
