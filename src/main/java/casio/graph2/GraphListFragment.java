/*
 * Loads the graph items of one XML file into a FunctionAdapter, lets the user add and remove them,
 * and saves the list when the fragment pauses. onViewCreated() sets up the RecyclerView, the
 * preference store and the add button, then calls loadGraphs(). saveGraphs() writes whatever list
 * the adapter holds. A failed read sets loadFailed, and the next save first moves the unreadable
 * file aside. Adding an item once the list has two or more goes through a licence check that can
 * show an upgrade dialog instead.
 */
package casio.graph2;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import casio.base.PremiumUpgradeDialog;
import casio.graph.adapter.FunctionAdapter;
import casio.graph.function.CartesianFunction;
import casio.graph.function.GraphItem;
import casio.graph.function.ImplicitItem;
import casio.graph.function.ParametricItem;
import casio.graph.function.PointItem;
import casio.graph.function.PolarFunction;
import casio.graph.plot.FunctionTagger;
import casio.settings.PreferenceStore;
import casio.settings.ZoomSettings;

import com.soltavik.common.license.LicenseManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.graph.GraphActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Shows and edits the graph items of one XML document, named in the arguments under
 * KEY_DOCUMENT_FILE, and writes them back when onPause() runs.
 */
public class GraphListFragment extends Fragment {
    /**
     * newInstance() stores the file name under this key, and loadGraphs() and saveGraphs() both
     * read it back, so both resolve the same file through getGraphFile().
     */
    public static final String KEY_DOCUMENT_FILE = "casio.graph.v2.ytivitcAhparG_oWpKNzvBAtjjvqq_BxNTjkjscYjTIk.KEY_DOCUMENT_FILE";

    public static final String GRAPH1_FILE = "Graph1.xml";
    public static final String GRAPH2_FILE = "Graph2.xml";
    public static final String GRAPH3_FILE = "Graph3.xml";
    public static final String REGRESSION_FILE = "Regression.xml";
    public static final String TI84_FILE = "Ti84.xml";
    public static final String SOLVE_FILE = "Solve.xml";

    /**
     * These are the files deleteSavedFiles() removes; TI84_FILE is not among them.
     */
    public static final String[] DEFAULT_FILES = new String[]{
            GRAPH1_FILE,
            GRAPH2_FILE,
            GRAPH3_FILE,
            REGRESSION_FILE,
            SOLVE_FILE,
    };
    private FunctionAdapter adapter;
    private RecyclerView recyclerView;
    private ZoomSettings settings;
    /**
     * True when the last read threw and the file exists. saveGraphs() then moves that file to a
     * .bak name before writing.
     */
    private boolean loadFailed;

    public GraphListFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.zsuhavowvbozuitrvhcuyrtxkykgrmfgknzhcgxguhxodjkvwqlza,
                container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL));

        // Its coordinate system is passed to FunctionTagger.createTag() for each new item.
        settings = new PreferenceStore(getContext());

        view.findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddDialog();
            }
        });

        // Runs last because loadGraphs() needs recyclerView, which is assigned above, and reads
        // txt_message through getView().
        loadGraphs();
    }


    /***
     * load file graph and load view
     */
    private void loadGraphs() {
        // Expects the fragment to come from newInstance(), which sets the arguments; otherwise
        // getArguments() is null here.
        String fileName = getArguments().getString(KEY_DOCUMENT_FILE);
        File file = getGraphFile(getContext(), fileName);
        GraphDocumentReader reader = new GraphDocumentReader();

        ArrayList<GraphItem> functions = new ArrayList<>();
        // On a read or parse failure the error is printed, the list is shown with whatever it
        // holds, and an existing file is not overwritten on save but kept as a .bak file.
        loadFailed = false;
        try {
            reader.readFile(functions, file);
        } catch (ParserConfigurationException e) {
            // When the file does not exist the flag stays false, so the first save simply creates
            // the file.
            loadFailed = file.exists();
            e.printStackTrace();
        } catch (IOException e) {
            loadFailed = file.exists();
            e.printStackTrace();
        } catch (SAXException e) {
            loadFailed = file.exists();
            e.printStackTrace();
        }

        // trimToFirst() either leaves the list whole or clears everything after the first item,
        // depending on ClassChecker.isFieldMissing() for the package name. Either way the same
        // list object reaches the adapter.
        ListLimiter<GraphItem> limiter = new ListLimiter<>(getAppPackage(), functions);
        adapter = new FunctionAdapter(limiter.trimToFirst());
        recyclerView.setAdapter(adapter);


        // The TI-84 name must match exactly, but the regression name is compared ignoring case.
        if (fileName.equals(TI84_FILE)
                || fileName.equalsIgnoreCase(REGRESSION_FILE)) {
            TextView txtMessage = getView().findViewById(R.id.txt_message);
            txtMessage.setText("Warning: this file is generated automatically by the calculator, any modification will be loss.");
        }
    }

    /**
     * A name that already exists as a path is used as is; otherwise it resolves under graph/ in
     * the app's files directory. Example: "Graph1.xml" with no such file in the working directory
     * gives filesDir/graph/Graph1.xml.
     */
    public static File getGraphFile(Context context, String fileName) {
        File file = new File(fileName);
        if (file.exists()) return file;
        return new File(context.getFilesDir(), "graph/" + fileName);
    }


    private void saveGraphs() {
        // There is nothing to save before loadGraphs has created the adapter. A file that could
        // not be read is kept beside the new one, with .bak added to its name.
        if (adapter == null) return;

        String file = getArguments().getString(KEY_DOCUMENT_FILE);
        File saveFile = getGraphFile(getContext(), file);
        if (loadFailed) {
            // Example: Graph1.xml is renamed to Graph1.xml.bak. If the rename fails, the save is
            // abandoned and loadFailed stays set, so each later pause tries the rename again
            // instead of writing over the file.
            if (!saveFile.renameTo(new File(saveFile.getPath() + ".bak"))) return;
            // Cleared only after the old file is moved aside, so later saves in the same session
            // write normally.
            loadFailed = false;
        }

        GraphSaver saver = new GraphSaver();
        // This is the same adapter that loadGraphs() set on the RecyclerView and stored in the
        // field.
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        List<GraphItem> functions = ((FunctionAdapter) adapter).getFunctions();
        try {
            saver.save(functions, saveFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onPause() {
        // Each pause writes the current list, so edits are stored whenever the fragment leaves the
        // foreground.
        saveGraphs();
        super.onPause();
    }


    /**
     * delete all default graph files
     */
    public static void deleteSavedFiles(Context context) {
        String[] defaultFiles = DEFAULT_FILES;
        for (String defaultFile : defaultFiles) {
            File graphFile = getGraphFile(context, defaultFile);
            if (graphFile.exists()) {
                graphFile.delete();
            }
        }
    }

    /**
     * create fragment with file name
     */
    public static GraphListFragment newInstance(String fileName) {
        Bundle args = new Bundle();
        args.putString(GraphListFragment.KEY_DOCUMENT_FILE, fileName);
        GraphListFragment fragment = new GraphListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    private String getAppPackage() {
        return getContext().getPackageName();
    }

    private void showAddDialog() {
        // Nothing can be added before loadGraphs() has created the adapter.
        if (adapter == null) return;
        int itemCount = adapter.getFunctions().size();
        //limit 2 item if not premium
        if (itemCount >= 2) {
            // Example: with two items already listed, the add goes through showUpgradeIfNeeded();
            // with zero or one it goes straight to the dialog.
            if (showUpgradeIfNeeded()) return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // The -1 leaves no choice checked at first. A tap closes the dialog and adds the item at
        // once, so there is no OK button, and 'which' follows the order of these labels.
        builder.setSingleChoiceItems(new String[]{
                "Cartesian f(x)",
                "Polar r(t)",
                "Parametric x(t);y(t)",
                "Implicit f(x,y)",
                "Point (x;y)"}, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                if (adapter == null) return;
                switch (which) {
                    case 0:
                        FirebaseAnalytics.getInstance(getContext()).logEvent("graph_add_new_CartesianFunction", new Bundle());
                        // The tag is computed before addFunction(), so createTag() sees the list
                        // without the new item.
                        adapter.addFunction(new CartesianFunction(FunctionTagger
                                .createTag(settings.getCoordinateSystem(), adapter.getFunctions())));
                        break;
                    case 1:
                        FirebaseAnalytics.getInstance(getContext()).logEvent("graph_add_new_PolarFunction", new Bundle());
                        adapter.addFunction(new PolarFunction(FunctionTagger
                                .createTag(settings.getCoordinateSystem(), adapter.getFunctions())));
                        break;
                    case 2:
                        FirebaseAnalytics.getInstance(getContext()).logEvent("graph_add_new_ParametricFunction", new Bundle());
                        adapter.addFunction(new ParametricItem(FunctionTagger
                                .createTag(settings.getCoordinateSystem(), adapter.getFunctions())));
                        break;
                    case 3:
                        FirebaseAnalytics.getInstance(getContext()).logEvent("graph_add_new_ImplicitFunction", new Bundle());
                        adapter.addFunction(new ImplicitItem(FunctionTagger
                                .createTag(settings.getCoordinateSystem(), adapter.getFunctions())));
                        break;
                    case 4:
                        FirebaseAnalytics.getInstance(getContext()).logEvent("graph_add_new_GraphPoint", new Bundle());
                        adapter.addFunction(new PointItem(FunctionTagger
                                .createTag(settings.getCoordinateSystem(), adapter.getFunctions())));
                        break;
                }
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Returns false while LicenseManager reports an active trial, which lets the add go on.
     * Otherwise it returns true, which stops the add, after showing PremiumUpgradeDialog when an
     * activity is attached. The host activity must be a GraphActivity, or the cast throws.
     */
    private boolean showUpgradeIfNeeded() {
        if (LicenseManager.isTrialActive(getContext())) {
            return false;
        } else {
            GraphActivity graphActivity = (GraphActivity) getActivity();
            if (graphActivity != null) {
                PremiumUpgradeDialog premiumUpgradeDialog = new PremiumUpgradeDialog(graphActivity);
                premiumUpgradeDialog.show();
                return true;
            }
            return true;
        }
    }
}
