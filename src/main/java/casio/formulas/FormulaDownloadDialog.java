package casio.formulas;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import casio.util2.ZipUtils;
import casio.util.ByteCodec;

import com.google.android.gms.c.f_2;
import com.google.android.gms.c.k;
import com.google.firebase.storage.d_2;
import com.google.firebase.storage.h_2;
import com.google.firebase.storage.j;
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
private void extractZip(File zipFile) throws IOException { ZipUtils.unzip(zipFile, new File(getContext().getFilesDir(), "images")); }
    public FormulaDownloadDialog(Context context) {
        super(context);
    }

    private void downloadFormulas() throws IOException {
        com.google.firebase.storage.e_2 storage = com.google.firebase.storage.e_2.a(FormulaImageLoader.BUCKET_URL);
        j reference = storage.c().a(FormulaImageLoader.IMAGE_ROOT).a(ByteCodec.decodeConstant(EMPTY_TAG));

        final File zipFile = File.createTempFile("tmp", ".zip");

        reference.a(zipFile).b(new com.google.android.gms.c.e_2<d_2.a_2>() {
            @Override
            public void a(k<d_2.a_2> task) {
                try {
                    extractZip(zipFile);
                    FormulaDownloadDialog.this.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    FormulaDownloadDialog.this.setMessage(e.getLocalizedMessage());
                }
            }
        }).b(new f_2() {
            @Override
            public void a(Exception e) {
                zipFile.delete();
                FormulaDownloadDialog.this.setMessage(e.getLocalizedMessage());
            }
        }).a(new h_2<d_2.a_2>() {
            @Override
            public void a(d_2.a_2 snapshot) {
                float progress = snapshot.a();
                if (progress < 0) return;
                float total = snapshot.b();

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
