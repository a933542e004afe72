/*
 * Shows one saved graph document: it reads the file named in its arguments, gives each parsed item
 * to the GraphView and to the legend list, and offers menu actions for editing, window reset,
 * roots, intersections, tangent and trace modes, help, image export and settings. The editor and
 * settings screens are started for a result, and onActivityResult reloads the graph or reapplies
 * settings when they return. The file name lives in the arguments bundle under one key, which
 * loadDocument rewrites, so the editor opens on the file last shown. A shared-preference listener
 * is live from view creation to view destruction and shows or hides the legend.
 */
package casio.graph2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import casio.search2.DocumentRequest;
import casio.graph.adapter.FunctionListAdapter;
import casio.graph.function.GraphItem;
import casio.format2.BitmapSaver;
import casio.settings.ZoomSettings;
import casio.ui.conversion.MenuHelper;

import com.soltavik.common.utils.ImageShare;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.document.DocumentActivity;
import com.solriria.calc.casio.business.graph.GraphView;
import com.solriria.calc.casio.business.graph.GraphWorkspaceActivity;
import com.solriria.calc.casio.business.settings.SettingsActivity;

import java.io.File;
import java.util.ArrayList;

public class GraphFragment extends Fragment implements SharedPreferences.OnSharedPreferenceChangeListener {
	/**
	 * Request codes that onActivityResult matches to choose between reloading the document and
	 * only reapplying settings.
	 */
	private static final int REQUEST_EDIT_GRAPH = 165;
	private static final int REQUEST_SETTINGS = 979;
	private GraphView graphView;
	/**
	 * Captured in onPrepareOptionsMenu, so it is null until the menu has been prepared; the toggle
	 * methods check for that.
	 */
	private MenuItem traceItem;
	private FunctionListAdapter legendAdapter;
	private RecyclerView legendList;
	private MenuItem tangentItem;
	/**
	 * Loaded in onViewCreated and pushed to graphView again after the editor or settings screen
	 * returns.
	 */
	private ZoomSettings settings;

	/**
	 * Forwards the file name kept in the arguments to the workspace, so it edits the file now
	 * shown; without a context or arguments nothing happens.
	 */
	private void openEditor() {
		if (getContext() == null || getArguments() == null) {
			return;
		}
		Bundle bundle = new Bundle();
		FirebaseAnalytics.getInstance(getContext()).logEvent("open_graph_workspace", bundle);
		Intent intent = new Intent(getContext(), GraphWorkspaceActivity.class);
		intent.putExtra("casio.graph.v2.ytivitcAhparG_oWpKNzvBAtjjvqq_BxNTjkjscYjTIk.KEY_DOCUMENT_FILE", getArguments()
			.getString("casio.graph.v2.ytivitcAhparG_oWpKNzvBAtjjvqq_BxNTjkjscYjTIk.KEY_DOCUMENT_FILE"));
		startActivityForResult(intent, REQUEST_EDIT_GRAPH);
	}

	private void openSettings() {
		if (getContext() == null) {
			return;
		}
		Bundle bundle = new Bundle();
		FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(getContext());
		analytics.logEvent("graph_click_open_settings", bundle);

		Intent intent = new Intent(getContext(), SettingsActivity.class);
		intent.putExtra("extra_page", 6);
		// Started for a result so that on return onActivityResult applies the settings to the
		// graph view again.
		startActivityForResult(intent, REQUEST_SETTINGS);
	}

	/**
	 * The file name goes into the fragment arguments, which Android keeps across re-creation, and
	 * onViewCreated reads it back to load the document.
	 */
	public static GraphFragment newInstance(String file) {
		Bundle bundle = new Bundle();
		bundle.putString("casio.graph.v2.ytivitcAhparG_oWpKNzvBAtjjvqq_BxNTjkjscYjTIk.KEY_DOCUMENT_FILE", file);
		GraphFragment fragment = new GraphFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	private void openHelp() {
		if (getContext() == null) {
			return;
		}
		FirebaseAnalytics instance = FirebaseAnalytics.getInstance(getContext());
		Bundle bundle = new Bundle();
		instance.logEvent("graph_open_document", bundle);

		Intent intent = new Intent(getContext(), DocumentActivity.class);
		DocumentRequest request = new DocumentRequest("help/Graph.xml", "Graph", null);
		intent.putExtra("com.solriria.calc.casio.business.document.ytivitcAtnemucoD_inmKBubFzYdkPvPCXyZoYQgkuRDvjQ.EXTRA_DOCUMENT", request);
		// Request code 0 matches neither code handled in onActivityResult, so returning from help
		// changes nothing here.
		startActivityForResult(intent, 0);
	}

	/**
	 * Resolves the name through GraphListFragment.getGraphFile, shows the file name as the action
	 * bar subtitle, then parses the file and adds each item to the view and the legend. Items are
	 * added to what the view already holds, so callers clear it first, as onActivityResult does;
	 * any exception while reading is only printed and the view keeps its earlier graphs.
	 */
	private void loadDocument(String file) {
		if (getContext() == null) {
			return;
		}

		String packageName = getContext().getPackageName();
		File src = GraphListFragment.getGraphFile(getContext(), file);

		if (getActivity() instanceof AppCompatActivity) {
			ActionBar supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
			if (supportActionBar != null) {
				supportActionBar.setSubtitle(src.getName());
			}
		}

		// Stores the resolved file's name rather than the name passed in, so later edits and
		// re-creations use that name.
		if (getArguments() != null) {
			getArguments().putString("casio.graph.v2.ytivitcAhparG_oWpKNzvBAtjjvqq_BxNTjkjscYjTIk.KEY_DOCUMENT_FILE", src.getName());
		}

		try {
			GraphDocumentReader reader = new GraphDocumentReader();
			ArrayList<GraphItem> graphs = new ArrayList<>();
			reader.readFile(graphs, src);
			// The running app's package name feeds the ClassChecker probe; if it reports the field
			// missing, the list is emptied here and neither the view nor the legend receives any
			// item.
			GraphDocument document = new GraphDocument(packageName, graphs);
			document.clearIfUnsupported();

			//add function to graph view
			for (GraphItem item : graphs) {
				graphView.addGraph(item);
			}

			//show in legend
			legendAdapter.setItems(graphs);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes the graph view's bitmap to graph.png in the cache directory, replacing any earlier
	 * export, and shares the file only if saving succeeded.
	 */
	private void exportImage() {
		if (getContext() == null) {
			return;
		}

		Bundle bundle = new Bundle();
		FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(getContext());
		analytics.logEvent("graph_click_export_to_image", bundle);

		Bitmap bitmap = graphView.getBitmap();
		File file = new File(getContext().getCacheDir(), "graph.png");
		boolean isSuccess = new BitmapSaver().save(file, bitmap);
		// Recycled right after saving whether or not the save worked; from here on only the file
		// is used.
		bitmap.recycle();
		if (isSuccess) {
			ImageShare.share(getContext(), file);
		}
	}

	/**
	 * setTangentEnabled returns whether tangent mode is now on. Turning it on shows a hint; a
	 * failed attempt to turn it on (was off, still off) shows the no-cartesian-function message;
	 * turning it off shows nothing. The menu check mark then follows that real result, correcting
	 * the flip already made in onOptionsItemSelected.
	 */
	private void toggleTangentMode() {
		if (getContext() == null) {
			return;
		}
		Bundle bundle = new Bundle();
		FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(getContext());
		analytics.logEvent("graph_click_toggle_tangent_mode", bundle);

		boolean isEnable = graphView.isTangentEnabled();
		boolean showTangent = graphView.setTangentEnabled(!isEnable);
		if (showTangent) {
			Toast.makeText(getContext(), getString(R.string.tap_function), Toast.LENGTH_LONG).show();
		} else if (!isEnable) {
			Toast.makeText(getContext(), getString(R.string.no_cartesian_function_found), Toast.LENGTH_LONG).show();
		}
		if (tangentItem != null) {
			tangentItem.setChecked(showTangent);
		}
	}

	/**
	 * Same flow as toggleTangentMode, applied to trace mode and the trace menu item.
	 */
	private void toggleTraceMode() {
		if (getContext() == null) {
			return;
		}
		Bundle bundle = new Bundle();
		FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(getContext());
		analytics.logEvent("graph_click_toggle_trace_mode", bundle);

		boolean isEnable = graphView.isTraceEnabled();
		boolean showTrace = graphView.setTraceEnabled(!isEnable);
		if (showTrace) {
			Toast.makeText(getContext(), getString(R.string.tap_function), Toast.LENGTH_LONG).show();
		} else if (!isEnable) {
			Toast.makeText(getContext(), getString(R.string.no_cartesian_function_found), Toast.LENGTH_LONG).show();
		}
		if (traceItem != null) {
			traceItem.setChecked(showTrace);
		}
	}

	/**
	 * Registers for preference changes here, paired with the unregister in onDestroyView, so the
	 * listener only runs while the view exists.
	 */
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getContext());
		pref.registerOnSharedPreferenceChangeListener(this);
		return inflater.inflate(R.layout.fragment_graph, container, false);
	}

	/**
	 * After the editor returns, for any result code, the view is cleared and settings reapplied
	 * before loading, since loadDocument only adds graphs. The file name comes from the result
	 * intent, falling back to Graph1.xml when there is no intent or no name in it.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_EDIT_GRAPH) {
			//clean old graph
			graphView.clearGraphs();
			graphView.setSettings(settings);
			//load new graph
			String file = "Graph1.xml";
			if (data != null) {
				String nFile = data.getStringExtra("casio.graph.v2.ytivitcAhparG_oWpKNzvBAtjjvqq_BxNTjkjscYjTIk.KEY_DOCUMENT_FILE");
				file = nFile != null ? nFile : file;
			}
			loadDocument(file);
		} else if (requestCode == REQUEST_SETTINGS) {
			graphView.setSettings(settings);
		}
	}

	/**
	 * Runs each time the menu is about to show: it keeps the tangent and trace items for the
	 * toggles and syncs the roots and intersections check marks with the view; it relies on
	 * graphView having been set in onViewCreated.
	 */
	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		tangentItem = menu.findItem(R.id.action_tangent);
		traceItem = menu.findItem(R.id.action_trace);

		MenuItem showRoots = menu.findItem(R.id.action_show_roots);
		showRoots.setChecked(graphView.isShowRoots());

		MenuItem showIntersection = menu.findItem(R.id.action_show_intersections);
		showIntersection.setChecked(graphView.isShowIntersections());
	}

	/**
	 * Called only because onCreate calls setHasOptionsMenu(true); icons are tinted after inflating
	 * so the new items are covered.
	 */
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_graph, menu);
		super.onCreateOptionsMenu(menu, inflater);
		MenuHelper.tintMenuIcons(getContext(), menu);
	}

	/**
	 * Order matters: settings and graphView must be set and the legend adapter attached before
	 * loadDocument, which uses both; without arguments no document is loaded.
	 */
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		settings = casio.settings.PreferenceStore.getInstance(getContext());
		graphView = (GraphView) view.findViewById(R.id.graph_view);
		graphView.setSettings(settings);

		legendAdapter = new FunctionListAdapter();
		legendList = (RecyclerView) view.findViewById(R.id.list_graph_legend);
		legendList.setLayoutManager(new LinearLayoutManager(getContext()));
		legendList.setAdapter(legendAdapter);
		legendList.setHasFixedSize(true);

		Bundle bundle = getArguments();
		if (bundle == null) {
			return;
		}
		String file = bundle.getString("casio.graph.v2.ytivitcAhparG_oWpKNzvBAtjjvqq_BxNTjkjscYjTIk.KEY_DOCUMENT_FILE");
		loadDocument(file);
	}

	/**
	 * Every checkable item is flipped before dispatch, so the roots and intersections cases read
	 * the wanted state from item.isChecked(), and the tangent and trace toggles later set their
	 * mark to the view's actual state.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.isCheckable()) {
			item.setChecked(!item.isChecked());
		}
		switch (item.getItemId()) {
			case R.id.action_edit:
				openEditor();
				return true;
			case R.id.action_reset_window:
				graphView.resetWindow();
				return true;
			case R.id.action_show_roots:
				if (!graphView.setShowRoots(item.isChecked())) {
					Toast.makeText(getContext(), R.string.no_cartesian_function_found, Toast.LENGTH_SHORT).show();
				}
				return true;
			case R.id.action_show_intersections:
				if (!graphView.setShowIntersections(item.isChecked())) {
					Toast.makeText(getContext(), R.string.no_cartesian_function_found, Toast.LENGTH_SHORT).show();
				}
				return true;
			case R.id.action_tangent:
				toggleTangentMode();
				return true;
			case R.id.action_trace:
				toggleTraceMode();
				return true;
			case R.id.action_help:
				openHelp();
				return true;
			case R.id.action_export_to_image:
				exportImage();
				return true;
			case R.id.action_setting:
				openSettings();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public void onDestroyView() {
		PreferenceManager.getDefaultSharedPreferences(getContext()).unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroyView();
	}

	/**
	 * Reacts only to the legend-visibility key and reads the visibility from the settings object,
	 * not from the preferences passed in.
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences pref, String key) {
		if (key.equals(getString(R.string.pref_key_graph_show_legends))) {
			legendList.setVisibility(settings.isLabelVisible() ? View.VISIBLE : View.GONE);
		}
	}
}
