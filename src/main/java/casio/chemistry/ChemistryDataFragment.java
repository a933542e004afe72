/*
 * Fragment that downloads the chemistry data file from Firebase Storage into the app's files
 * directory and shows progress while it runs. The download starts as soon as the view is created.
 * A static flag stops a second download from starting while one is running, even from another
 * fragment instance. On failure the partial file is deleted and an error message shown; on
 * completion the progress bar is hidden and the hosting ChemistryActivity is notified.
 * isDataDownloaded checks the same chemistry/data.json path, so a failed download does not count
 * as downloaded.
 */
package casio.chemistry;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageReference;
import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.chemistry.ChemistryActivity;

import java.io.CharArrayReader;
import java.io.File;
import java.math.RoundingMode;
import java.util.concurrent.atomic.AtomicLong;

public class ChemistryDataFragment extends Fragment{
    public CharArrayReader reader;
    private ProgressBar progressBar;
    private TextView messageView;
    /**
     * Static, so every instance shares it. It is set after the listeners are attached, and both
     * the failure and the completion listener clear it.
     */
    private static boolean dataLoading = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.vydwfvzojsvcwh_ltqaegosycprzhhtya_niqrfgvaorjjdnirxmp, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBar = view.findViewById(R.id.progress_bar);
        messageView = view.findViewById(R.id.txt_message);
        downloadData();
    }

    private void downloadData() {
        // Returns at once while a download is running, leaving the progress views as they were.
        if (dataLoading) return;
        progressBar.setMax(100);
        progressBar.setProgress(0);
        // The remote object is chemistry/chemistry_data.json in the storage instance chosen by
        // Settings.DEFAULT_VALUE; it is saved locally as chemistry/data.json.
        StorageReference storageReference = FirebaseStorage.getInstance(Settings.DEFAULT_VALUE).getReference().child("chemistry").child("chemistry_data.json");
        File dir = new File(getContext().getFilesDir(), "chemistry");
        //noinspection ResultOfMethodCallIgnored
        dir.mkdirs();
        final File file = new File(dir, "data.json");
        // An AtomicLong lets the progress callback keep a running total across calls.
        final AtomicLong doneBytes = new AtomicLong(0);
        storageReference.getFile(file).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                dataLoading = false;
                //noinspection ResultOfMethodCallIgnored
                file.delete();
                // The view calls are wrapped so that any exception they throw is printed instead
                // of leaving the callback.
                try {
                    progressBar.setVisibility(View.GONE);
                    messageView.setText(R.string.unexpected_error);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }).addOnProgressListener(new OnProgressListener<FileDownloadTask.TaskSnapshot>() {
            @Override
            public void onProgress(FileDownloadTask.TaskSnapshot taskSnapshot) {
                long bytesDone = taskSnapshot.getBytesTransferred();
                // A snapshot reporting zero or fewer bytes leaves both the total and the bar
                // unchanged.
                if (bytesDone <= 0) return;
                doneBytes.addAndGet(bytesDone);
                try {
                    // Computes a percentage of the fixed total 6857687 on the 0-100 range set
                    // above; for example, when doneBytes reaches 6857687 the bar shows 100.
                    progressBar.setProgress((int) (doneBytes.get() / ((float) 6857687) * 100));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }).addOnCompleteListener(new OnCompleteListener<FileDownloadTask.TaskSnapshot>() {
            @Override
            public void onComplete(Task<FileDownloadTask.TaskSnapshot> task) {
                dataLoading = false;
                try {
                    progressBar.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only a ChemistryActivity host is told the data is ready; any other host gets no
                // notice.
                FragmentActivity activity = getActivity();
                if (activity instanceof ChemistryActivity) {
                    ((ChemistryActivity) activity).onDataDownloaded();
                }
            }
        });
        dataLoading = true;
    }


    private String getSubtitle() {
        return null;
    }

    public static boolean isDataDownloaded(Context context) {
        try {
            File dir = new File(context.getFilesDir(), "chemistry");
            File file = new File(dir, "data.json");
            // A file that exists but is empty counts as not downloaded, and any exception during
            // the check also gives false.
            return file.exists() && file.length() != 0;
        } catch (Exception e) {
            return false;
        }
    }

    public RoundingMode getRoundingMode() {
        return null;
    }

}
