/*
 * Shows a preview image and name for one theme. newInstance stores a style id and list index as
 * arguments; onCreateView reads them, looks up the ThemeInfo at that index and first tries a PNG
 * cached under the cache directory. Without a usable cache file it downloads the theme's image
 * from Firebase Storage into that same file, and when the download fails or there is no image name
 * it inflates the calculator layout under the style, draws it to a bitmap, writes the PNG and
 * shows it. The last rendered bitmap is kept in a field and recycled in onDestroy.
 */
package casio.theme.pages;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import casio.calculator.keyboard.KeyboardManager;
import casio.formulas.FormulaImageLoader;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.solriria.calc.casio.business.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;

public class ThemePreviewFragment extends Fragment {
    /**
     * Bundle keys shared by newInstance and onCreateView; if they differ, getInt returns its
     * default of 0 for both values.
     */
    private static final String STYLE_KEY = "style", INDEX_KEY = "index";
    private BigDecimal cachedDecimal;
    /**
     * Holds the bitmap from the latest local render; each render replaces it and onDestroy
     * recycles it.
     */
    private Bitmap cachedBitmap;
    private AssertionError cachedError;

    /**
     * Build fragments here, or call setArguments with the same keys, because onCreateView
     * dereferences getArguments() without a null check.
     */
    public static ThemePreviewFragment newInstance(int styleId, int ind) {
        Bundle bundle = new Bundle();
        bundle.putInt(STYLE_KEY, styleId);
        bundle.putInt(INDEX_KEY, ind);
        ThemePreviewFragment fragment = new ThemePreviewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void renderThemeToFile(WeakReference<ImageView> imageViewRef, int style, File file) {
        Context context = getContext();
        // The fragment may be detached by the time a failed download calls back, and the inflation
        // below needs a context.
        if (context == null) return;
        // Wrapping the context with the style makes theme attributes in the inflated layouts
        // resolve to that theme's values.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, style);
        LayoutInflater inflater = LayoutInflater.from(contextThemeWrapper);
        // Inflated with a null parent, so root layout params are ignored and the size comes from
        // the explicit measure below.
        View view = inflater.inflate(R.layout.fragment_theme, null);
        ViewGroup vg = view.findViewById(R.id.fragment_keyboard);

        KeyboardManager keyboardLayoutSettings = new KeyboardManager(contextThemeWrapper);
        // The keyboard layout follows the separator setting KeyboardManager reports for this
        // themed context, so the preview matches that choice.
        int keyboardLayoutId = keyboardLayoutSettings.isLayoutSeparatorEnabled()
                ? R.layout.keyboard_separated
                : R.layout.keyboard_default;
        inflater.inflate(keyboardLayoutId, vg);

        // Measuring with EXACTLY at the screen's pixel size and laying out at 0,0 gives the
        // detached view a real size; otherwise the measured size stays 0 and createBitmap throws
        // for zero width or height.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int widthSpec = View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY);
        view.measure(widthSpec, heightSpec);
        view.layout(0, 0, metrics.widthPixels, metrics.heightPixels);

        cachedBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(cachedBitmap);
        view.draw(canvas);
        try {
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality of 100 does not change the output; a failed write is
            // only logged and the bitmap is still shown.
            cachedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached through a weak reference so a pending render does not keep a destroyed view
        // alive; a cleared reference just skips the display.
        ImageView imageView = imageViewRef.get();
        if (imageView != null) {
            imageView.setImageBitmap(cachedBitmap);
        }
    }

    private FileNotFoundException stubFileError() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_theme2, container, false);
        final ImageView imageView = layout.findViewById(R.id.image_view);
        final TextView nameText = layout.findViewById(R.id.txt_name);
        final ProgressBar progressBar = layout.findViewById(R.id.progress_bar);
        // Hidden for the cache and local-render paths; it is shown only while a download runs.
        progressBar.setVisibility(View.GONE);

        final int style = getArguments().getInt(STYLE_KEY);
        int ind = getArguments().getInt(INDEX_KEY);

        // The index must be in range for the list ThemeHelper returns; the style argument and this
        // entry are read separately, so callers must pass matching pairs.
        final ThemeInfo themeInfo = (ThemeInfo) ThemeHelper.getThemes(getContext()).get(ind);
        String name = themeInfo.getName();
        nameText.setText(name);

        // A theme named Orange is cached as theme_images/Orange.png, so two themes with the same
        // display name share one file.
        final File imageFile = new File(getContext().getCacheDir(), "theme_images/" + name + ".png");
        imageFile.getParentFile().mkdirs();
        try {
            // A zero-length file is skipped so it gets replaced rather than shown.
            if (imageFile.exists() && imageFile.length() > 0) {
                Picasso.get().load(imageFile).into(imageView, new com.squareup.picasso.Callback.EmptyCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {
                        // Deleting a file Picasso cannot load makes the next instance of this
                        // fragment download or render it again.
                        imageFile.delete();
                    }
                });
                return layout;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Weak references keep the asynchronous callbacks from holding the views after the
        // fragment's view is gone.
        final WeakReference<ImageView> imageViewRef = new WeakReference<>(imageView);
        final WeakReference<TextView> nameTextRef = new WeakReference<>(nameText);
        final WeakReference<ProgressBar> progressRef = new WeakReference<>(progressBar);

        if (themeInfo.getImageName() != null) {

            StorageReference ref = FirebaseStorage.getInstance(FormulaImageLoader.BUCKET_URL).getReference()
                    .child("images/theme/" + themeInfo.getImageName());
            progressBar.setVisibility(View.VISIBLE);
            // getFile writes straight into the cache file, so a successful download is reused by
            // later instances through the exists check above.
            ref.getFile(imageFile).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                @Override
                public void onSuccess(FileDownloadTask.TaskSnapshot fileDownloadTaskSnapshotTask) {
                    ImageView imageView2 = imageViewRef.get();
                    if (imageView2 != null) {
                        Picasso.get().load(imageFile).into(imageView2);
                    }
                    ProgressBar progressBar2 = progressRef.get();
                    if (progressBar2 != null) {
                        progressBar2.setVisibility(View.GONE);
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception exception) {
                    exception.printStackTrace();
                    TextView nameText = nameTextRef.get();
                    if (nameText != null) {
                        // The failure message replaces the theme name in the label.
                        nameText.setText(exception.getMessage());
                    }
                    ProgressBar progressBar2 = progressRef.get();
                    if (progressBar2 != null) {
                        progressBar2.setVisibility(View.GONE);
                    }
                    // Falls back to rendering the preview locally, which also writes the cache
                    // file.
                    renderThemeToFile(imageViewRef, style, imageFile);
                }
            });
        } else {
            renderThemeToFile(imageViewRef, style, imageFile);
        }
        return layout;
    }

    protected ArithmeticException stubArithmetic() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Only the bitmap in the field is recycled; no view may draw it after this.
        if (cachedBitmap != null) cachedBitmap.recycle();
        super.onDestroy();
    }
}
