package com.solriria.calc.casio.business.chemistry;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.solriria.calc.casio.business.R;

import java.util.ArrayList;

import casio.chemistry.ChemistryDataFragment;
import casio.chemistry.ResultListener;
import casio.chemistry.atomic.AtomicSearchFragment;
import casio.chemistry2.ChemistryEquationsFragment;
import casio.chemistry3.AtomicElement;

/**
 * Chemistry screen. The extra "type" picks the atom search ("atomic") or the equation search
 * ("equations"); until the data file is downloaded, the download fragment is shown instead. An
 * atom's reactants/products buttons open the list of equations that hold it.
 */
public class ChemistryActivity extends AppCompatActivity implements ResultListener {
    public static final String EXTRA_TYPE = "type";
    public static final String TYPE_EQUATIONS = "equations";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chemistry);
        if (savedInstanceState != null) return;
        if (ChemistryDataFragment.isDataDownloaded(this)) {
            showContent();
        } else {
            showFragment(new ChemistryDataFragment(), false);
        }
    }

    /** Called by ChemistryDataFragment when its download ends, whether it succeeded or not. */
    public void onDataDownloaded() {
        if (isFinishing() || !ChemistryDataFragment.isDataDownloaded(this)) return;
        showContent();
    }

    private void showContent() {
        if (TYPE_EQUATIONS.equals(getIntent().getStringExtra(EXTRA_TYPE))) {
            showFragment(new ChemistryEquationsFragment(), false);
        } else {
            showFragment(new AtomicSearchFragment(), false);
        }
    }

    private void showFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction().replace(R.id.container_chemistry, fragment);
        if (addToBackStack) transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    /** The products button: equations that give the atom. */
    @Override
    public void onSearchStarted(AtomicElement atom, ArrayList<String> productIds) {
        showFragment(ChemistryEquationsFragment.newInstance(productIds), true);
    }

    /** The reactants button: equations that use the atom. */
    @Override
    public void onSearchFinished(AtomicElement atom, ArrayList<String> equationIds) {
        showFragment(ChemistryEquationsFragment.newInstance(equationIds), true);
    }
}
