/*
 * Shows a ProfileFragment for one user id, using a theme chosen by the caller. start puts both
 * values into the intent and launches the screen; onCreate reads them back.
 */
package com.galrotia.nlmessenger.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galrotia.nlmessenger.R;
import com.galrotia.nlmessenger.ui.fragments.ProfileFragment;

public class ProfileActivity extends NlBaseActivity {

    private static final String EXTRA_THEME = "EXTRA_THEME";
    private static final String EXTRA_USER_ID = "EXTRA_USER_ID";

    public static void start(Context context, int theme, int userId) {
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra(EXTRA_THEME, theme);
        intent.putExtra(EXTRA_USER_ID, userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so that the layout inflates with it; without
        // the extra, NlAppTheme_Blue is used.
        setTheme(getIntent().getIntExtra(EXTRA_THEME, R.style.NlAppTheme_Blue));
        setContentView(R.layout.activity_profile);
        // A missing user id becomes 0.
        int userId = getIntent().getIntExtra(EXTRA_USER_ID, 0);
        // After recreation the fragment manager has already restored the fragment, so the fragment
        // is added only when the container is empty, which avoids a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.activity_profile_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.activity_profile_container, ProfileFragment.newInstance(userId)).commit();
        }
    }
}
