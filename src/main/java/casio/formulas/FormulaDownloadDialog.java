/*
 * Shows a modal horizontal progress dialog that downloads one zip archive from Firebase Storage
 * into a temp file and unpacks it into the app's files/images folder. FormulaImageLoader checks
 * that same folder before it downloads single images. show() sets up the dialog, starts the
 * download and then displays the dialog. The download callbacks later move the bar, replace the
 * message with an error text, or dismiss the dialog after a successful unzip.
 */
package casio.formulas;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import casio.util2.ZipUtils;
import casio.util.ByteCodec;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageReference;
import com.solriria.calc.casio.business.R;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.math.BigDecimal;

public class FormulaDownloadDialog extends ProgressDialog {
    private static final String EMPTY_TAG = "";
private IllegalThreadStateException downloadError;
public InternalError getBlank() { return null; }

private FileDescriptor createDescriptor() { return null; }
public BigDecimal getValue() { return null; }
public String getLabel() { return null; }
/**
 * Unpacks into getFilesDir()/images. A failure reaches the completion callback as an IOException,
 * and that callback keeps the dialog open with the error text.
 */
private void extractZip(File zipFile) throws IOException { ZipUtils.unzip(zipFile, new File(getContext().getFilesDir(), "images")); }
    public FormulaDownloadDialog(Context context) {
        super(context);
    }

    private void downloadFormulas() throws IOException {
        FirebaseStorage storage = FirebaseStorage.getInstance(FormulaImageLoader.BUCKET_URL);
        // The archive's storage path is IMAGE_ROOT plus one decoded name, inside the bucket given
        // by FormulaImageLoader.BUCKET_URL.
        StorageReference reference = storage.getReference().child(FormulaImageLoader.IMAGE_ROOT).child(ByteCodec.decodeString(EMPTY_TAG));

        // createTempFile can throw IOException here, before any listener is attached, and show()
        // catches it and displays its message.
        final File zipFile = File.createTempFile("tmp", ".zip");

        reference.getFile(zipFile).addOnCompleteListener(new OnCompleteListener<FileDownloadTask.TaskSnapshot>() {
            @Override
            public void onComplete(Task<FileDownloadTask.TaskSnapshot> task) {
                // Unsuccessful tasks are left to the failure listener below, which deletes the
                // temp file and shows the error.
                if (!task.isSuccessful()) return;
                try {
                    extractZip(zipFile);
                    FormulaDownloadDialog.this.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    FormulaDownloadDialog.this.setMessage(e.getLocalizedMessage());
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                zipFile.delete();
                FormulaDownloadDialog.this.setMessage(e.getLocalizedMessage());
            }
        }).addOnProgressListener(new OnProgressListener<FileDownloadTask.TaskSnapshot>() {
            @Override
            public void onProgress(FileDownloadTask.TaskSnapshot snapshot) {
                // Transferred bytes fill only 0..90 of the 0..100 bar. For example, 3,000,000 of
                // 6,000,000 bytes gives 0.5 * 90 = 45.
                float progress = snapshot.getBytesTransferred();
                if (progress < 0) return;
                float total = snapshot.getTotalByteCount();

                FormulaDownloadDialog.this.setProgress((int) (progress / total * 90));
            }
        });
    }

    @Override
    public void show() {
        setTitle(R.string.download_all_formulas);
        setMessage(getContext().getString(R.string.message_download_all_formulas));
        setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        setMax(100);
        // Back presses and outside touches can't close the dialog, so the user closes it with the
        // negative button's cancel().
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setButton(DialogInterface.BUTTON_NEGATIVE, getContext().getString(R.string.button_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        try {
            downloadFormulas();
        } catch (Exception e) {
            e.printStackTrace();
            setMessage(e.getLocalizedMessage());
        }
        super.show();
    }
}
