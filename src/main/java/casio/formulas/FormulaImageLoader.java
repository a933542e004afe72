/*
 * Binds formula images into a FormulaViewHolder. It uses a copy already stored under
 * getFilesDir()/images if there is one, and otherwise downloads the image from Firebase Storage to
 * that same path. bindFormulas turns a node's texts into file names, and loadImage chooses the
 * localized or the default route. Both routes end by handing a File to a callback that displays it
 * through Picasso. Names ending in en.png first try the device language's variant and fall back to
 * the given name if that fails. Download errors on the default route reach the holder's error
 * views.
 */
package casio.formulas;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import casio.calculator.buttons.FragmentInitializer;
import casio.model.text.TextNode;
import casio.viewholder.FormulaViewHolder;
import casio.util.ByteCodec;

import com.soltavik.common.util.AppConfig;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.solriria.calc.casio.business.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.DataOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class FormulaImageLoader {
    private static final String LOG_TAG = "ImageLoader";
    public static final String BUCKET_URL = ByteCodec.decodeString("");
    private Context context;
private Cloneable cache;
private Short version;
public DataOutputStream out;
    static final String IMAGE_ROOT = ByteCodec.decodeString("");

    FormulaImageLoader(Context context) {
        this.context = context;
    }

    /**
     * Each remote name must contain .png. The part before its first .png is decoded through
     * ByteCodec and .png is appended again. A name without .png makes substring(0, -1) throw
     * StringIndexOutOfBoundsException.
     */
    private ArrayList<String> toLocalNames(ArrayList<String> remoteNames) {
        ArrayList<String> localName = new ArrayList<>();
        for (String name : remoteNames) {
            localName.add(ByteCodec.decodeString(name.substring(0, name.indexOf(".png"))) + ".png");
        }
        return localName;
    }


    private void loadImage(final ProgressBar progressBar,
                           final ImageView imageView,
                           String remoteName,
                           final OnFailureListener errorListener) {

        //reset image placeholder
        imageView.setImageDrawable(null);

        // Both routes use this callback. It shows the spinner while Picasso loads the file and
        // hides it on success or error. On error Picasso puts round_error_24 in the view instead.
        FragmentInitializer callback = new FragmentInitializer<File>() {
            @Override
            public void onResult(File uri) {
                try {
                    progressBar.setVisibility(View.VISIBLE);
                    Picasso.get().load(uri)
                            .error(R.drawable.round_error_24)
                            .into(imageView, new Callback() {
                                @Override
                                public void onSuccess() {
                                    progressBar.setVisibility(View.GONE);
                                }

                                @Override
                                public void onError(Exception e) {
                                    progressBar.setVisibility(View.GONE);
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        //check locale
        if (remoteName.endsWith("en.png")) {
            // Only the en.png suffix triggers the locale lookup, so every other name goes straight
            // to the default file.
            loadLocalized(progressBar, remoteName, callback, errorListener);
        } else {
            loadDefault(progressBar, remoteName, callback, errorListener);
        }

    }

    private void loadLocalized(final ProgressBar bar,
                               final String remoteName,
                               final FragmentInitializer<File> callback,
                               final OnFailureListener errorListener) {
        String locale = Locale.getDefault().getLanguage();
        // Replaces the six trailing characters en.png with the device language code. For example,
        // abc_en.png with language fr becomes abc_fr.png, and with language en the name stays the
        // same.
        String localeName = remoteName.substring(0, remoteName.length() - 6) + locale + ".png";
        if (AppConfig.DEBUG) AppConfig.debug(LOG_TAG, (Object) ("localeName = " + localeName));

        final File localFile = new File(context.getFilesDir(), "images/" + localeName);
        // An empty file counts as missing, so a zero-length leftover is downloaded again instead
        // of being shown.
        if (localFile.exists() && localFile.length() > 0) {
            bar.setVisibility(View.GONE);
            callback.onResult(localFile);
            return;
        }

        //load locale
        FirebaseStorage.getInstance(BUCKET_URL)
                .getReference().child(FormulaImageLoader.IMAGE_ROOT)
                .child(localeName).getFile(localFile)
                .addOnCompleteListener(new com.google.android.gms.tasks.OnCompleteListener<FileDownloadTask.TaskSnapshot>() {
                    @Override
                    public void onComplete(Task<FileDownloadTask.TaskSnapshot> task) {
                        // Only a successful task hands over the file; failures go through the
                        // listener below.
                        if (task.isSuccessful()) callback.onResult(localFile);
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Deleting the partial file stops the exists-and-non-empty check from treating it
                // as cached. The original en.png name is then loaded as the fallback, and if that
                // also fails the error reaches errorListener.
                localFile.delete();
                if (AppConfig.DEBUG) AppConfig.logError(LOG_TAG, "onFailure: e", e);
                if (AppConfig.DEBUG) AppConfig.debug(LOG_TAG, (Object) "onFailure: Load locale failed");
                loadDefault(bar, remoteName, callback, errorListener);
            }
        });


    }

    private void loadDefault(ProgressBar bar,
                             String remoteName,
                             final FragmentInitializer<File> callback,
                             final OnFailureListener errorListener) {
        StorageReference storageRef = FirebaseStorage.getInstance(BUCKET_URL).getReference();
        final File localFile = new File(context.getFilesDir(), "images/" + remoteName);

        if (localFile.exists() && localFile.length() > 0) {
            bar.setVisibility(View.GONE);
            callback.onResult(localFile);
        } else {
            bar.setVisibility(View.VISIBLE);
            // Creates the images folder before the first download, because getFile writes straight
            // into localFile.
            localFile.getParentFile().mkdirs();
            StorageReference childRef = storageRef.child(IMAGE_ROOT).child(remoteName);
            childRef.getFile(localFile).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                @Override
                public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                    callback.onResult(localFile);
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    e.printStackTrace();
                    // The failed file is removed so the next bind retries the download instead of
                    // passing the cache check.
                    localFile.delete();
                    errorListener.onFailure(e);
                }
            });
        }
    }


    void bindFormulas(FormulaViewHolder holder, TextNode textNode) {
        final FormulaViewHolder viewHolder = holder;


        // Names come from the node's texts. An empty list leaves the holder's views untouched.
        ArrayList<String> imageNames = toLocalNames(textNode.getTexts());
        if (imageNames.isEmpty()) return;

        // The first name always goes to the primary image. If it fails, the exception message is
        // shown and the spinner is hidden.
        loadImage(holder.progressBar, holder.imageView, imageNames.get(0), new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                viewHolder.errorView.setVisibility(View.VISIBLE);
                viewHolder.errorView.setText(e.getLocalizedMessage());
                viewHolder.progressBar.setVisibility(View.GONE);
            }
        });

        // With exactly two names, the secondary container is shown and loads the second image.
        // With one name, or three or more, the container is hidden and any names past the first
        // are ignored.
        if (imageNames.size() == 2) {
            viewHolder.imageContainer.setVisibility(View.VISIBLE);
            loadImage(holder.secondaryProgressBar, holder.secondaryImageView, imageNames.get(1), new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    viewHolder.secondaryErrorView.setVisibility(View.VISIBLE);
                    viewHolder.secondaryErrorView.setText(e.getLocalizedMessage());
                    viewHolder.secondaryProgressBar.setVisibility(View.GONE);
                }
            });
        } else {
            viewHolder.imageContainer.setVisibility(View.GONE);
        }
    }
}
