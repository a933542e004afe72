/*
 * Feeds a RecyclerView with one row per font: a monospace entry, then the asset fonts outside a
 * fixed STIX set, then premium names read from a properties file. Each row previews one shared
 * parsed expression. bindFont first shows monospace and a downloading label, then asks FontLoader
 * for the typeface; the callback posts the real typeface and a select or premium label through the
 * handler. The select button passes the chosen file name to the Listener, or asks for premium when
 * the entry is premium and the context is not licensed.
 */
package casio.font;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltavik.common.license.LicenseManager;
import com.soltavik.common.util.AppConfig;
import com.soltavik.common.util.StreamReader;
import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.view.display.ExpressionDisplay;

import casio.calculator.validate.ExpressionFormatter;
import casio.core.array.Cell;
import casio.core.array.Pair;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class FontAdapter extends RecyclerView.Adapter {
    private static final String TAG = "FontAdapter";

    protected Exception exception;
    private final Context context;
    private Cell previewer;
    private final LayoutInflater inflater;
    private Listener listener;
    /**
     * Each entry pairs a font file name with a premium flag that is true only for names read from
     * fonts.properties; index 0 holds the monospace entry added in the constructor.
     */
    private final ArrayList<Pair<String, Boolean>> fonts;
    /**
     * Counts the non-premium asset fonts added by loadFonts; since they sit at indexes 1 to
     * premiumCount after monospace, bindFont treats positions 0 through premiumCount as free.
     */
    private int premiumCount;
    /**
     * Created in the constructor, so it posts to the looper of the thread that built the adapter;
     * bindFont uses it to apply loaded typefaces to the row views.
     */
    private Handler handler;
    protected StringIndexOutOfBoundsException loadError;

    public FontAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.handler = new Handler();
        context.getAssets();
        this.fonts = new ArrayList<>();
        // Added before loadFonts so the default entry stays first even when loading fails.
        fonts.add(new Pair<>("monospace", false));
        loadFonts();
    }

    private void loadFonts() {
        try {
            AssetManager assets = context.getAssets();
            final String[] fontner = new String[]{
                    "STIXGeneral.ttf",
                    "STIX-Italic.otf",
                    "STIXSizOneSymBol.otf",
                    "STIXSizThreeSymBol.otf",
                    "STIXSizTwoSymBol.otf",
            };
            String[] list = assets.list("fonts");
            premiumCount = 0;
            // Asset files matching a STIX name, ignoring case, are skipped; e.g. "stixgeneral.ttf"
            // is left out while any other file is added as non-premium.
            for (String file2 : list) {
                boolean isFontner = false;
                for (String fn : fontner) {
                    if (file2.equalsIgnoreCase(fn)) {
                        isFontner = true;
                        break;
                    }
                }
                if (!isFontner) {
                    premiumCount++;
                    fonts.add(new Pair<>(file2, false));
                }
            }
            InputStream input = assets.open("fonts_premium/fonts.properties");
            String content = StreamReader.readAll(input);
            content = content.trim();
            // Names may be separated by any whitespace; an empty file still yields one empty name,
            // which FontLoader resolves to monospace.
            String[] fontsName = content.split("\\s+");
            input.close();
            for (String name : fontsName) {
                fonts.add(new Pair<>(name, true));
            }
            // When FontAvailability.isMissing reports the package name missing, every entry from
            // index 4 on is removed in place, leaving at most four; otherwise the list is
            // untouched.
            new RandomTrimList<>(context.getPackageName(), fonts).removeRange(4, fonts.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
        initPreviewer();
    }

    private void initPreviewer() {
        // Parsed once and shared by every row, so each preview shows the same expression in its
        // own typeface.
        this.previewer = ExpressionFormatter.parse("1/2+Sqrt(2^3+Sin(2.9))+(2-3)*4.0");
    }


    /** Shows the fonts that need the premium version, or leaves them out of the list. */
    public void setPremiumVisible(boolean visible) {
        // Walks backwards so removing an entry does not shift the indexes still to be checked;
        // passing true changes nothing, and removed entries are not restored.
        if (!visible) {
            for (int i = fonts.size() - 1; i >= 0; i--) {
                if (fonts.get(i).second) {
                    fonts.remove(i);
                }
            }
            notifyDataSetChanged();
        }
    }

    public Listener getListener() {
        return this.listener;
    }

    @Override
    @NonNull
    public FontViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Not attached to the parent here, because RecyclerView attaches the row itself.
        return new FontViewHolder(inflater.inflate(R.layout.list_item_font, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only builds FontViewHolder rows.
        FontViewHolder fontViewHolder = (FontViewHolder) viewHolder;
        bindFont(fontViewHolder, i);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void bindFont(final FontViewHolder holder, final int position) {
        Pair<String, Boolean> pair = fonts.get(position);
        // May run inside loadTypeface or later after a download, on whichever thread FontLoader
        // completes, so the view changes are posted to the handler.
        FontLoader.TypefaceCallback callback = new FontLoader.TypefaceCallback() {
            @Override
            public void onLoaded(final Typeface typeface) {
                if (AppConfig.DEBUG) {
                    AppConfig.log(TAG, (Object)("onFontLoadCompleted() called with: typeface = [" + typeface + "]"));
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        holder.display.setTypeface(typeface);
                        holder.nameView.setTypeface(typeface);
                        holder.progressBar.setVisibility(4);
                        // Positions up to premiumCount are monospace and asset fonts; e.g. with
                        // three asset fonts, positions 0 to 3 show select, and later positions
                        // need a license.
                        if (position <= premiumCount || LicenseManager.isLicensed(context)) {
                            holder.selectButton.setText(R.string.select);
                        } else {
                            holder.selectButton.setText(R.string.premium_only);
                        }
                    }
                });
            }
        };
        // Monospace and the downloading label are set first; the callback's posted update replaces
        // them once the typeface is ready.
        holder.display.setTypeface(Typeface.MONOSPACE);
        holder.nameView.setTypeface(Typeface.MONOSPACE);
        // 0 and 4 are the View visibility values for visible and invisible.
        holder.progressBar.setVisibility(0);
        holder.selectButton.setText(R.string.downloading);
        FontLoader.loadTypeface(context, pair.first, callback);
        holder.display.setCursorEnable(false);
        holder.display.setExpression(previewer);
        // Turns "My-Font.ttf" into "My Font"; only the .ttf suffix is stripped, so .otf names keep
        // theirs.
        holder.nameView.setText(pair.first.replace("-", " ").replace(".ttf", ""));
        holder.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Reads the entry at the holder's current adapter position rather than the
                    // bound one, so the premium flag and name match the row as it stands now.
                    if (LicenseManager.isLicensed(context) || !fonts.get(holder.getAdapterPosition()).second) {
                        Listener listener = FontAdapter.this.listener;
                        String path = fonts.get(holder.getAdapterPosition()).first;
                        listener.onFontSelected(path);
                        return;
                    }
                    listener.onPremiumRequired();
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return fonts.size();
    }

    protected FileReader openReader() {
        return null;
    }


    protected OutputStream openStream() {
        return null;
    }


    public static class FontViewHolder extends RecyclerView.ViewHolder {
        final ExpressionDisplay display;
        final Button selectButton;
        public final TextView nameView;
        final ProgressBar progressBar;

        FontViewHolder(View view) {
            super(view);
            // Keeps this holder from being reused for another row while a posted typeface update
            // for its original position may still reach it.
            setIsRecyclable(false);
            this.display = (ExpressionDisplay) view.findViewById(R.id.display_output);
            this.selectButton = (Button) view.findViewById(R.id.btn_select);
            this.nameView = (TextView) view.findViewById(R.id.txt_name);
            this.progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        }

        public Throwable throwable;
        public InstantiationError instantiationError;
        public StackTraceElement stackTrace;


        public BufferedInputStream getStream() {
            return null;
        }


        protected DataOutputStream outputStream;
    }

    /**
     * onFontSelected receives the entry's file name; onPremiumRequired is called when a user
     * without a license taps a premium entry.
     */
    public interface Listener {
        void onPremiumRequired();

        void onFontSelected(String fontName);
    }

}
