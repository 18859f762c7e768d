package com.study.notessolutionsclass1112businessstudies;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the chapter named by the extras "filePath" and "fileDisplayName". The PDF in
 * assets/<filePath> is copied into the cache, where FileProvider can share it with the device's
 * PDF viewer, and the activity finishes once the viewer is asked for.
 */
public class OpenPdf extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String filePath = getIntent().getStringExtra("filePath");
        String fileDisplayName = getIntent().getStringExtra("fileDisplayName");

        try {
            File file = new File(getCacheDir(), filePath);
            file.getParentFile().mkdirs();
            InputStream in = getAssets().open(filePath);
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            out.close();

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file), "application/pdf");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, fileDisplayName));
        } catch (IOException e) {
            Toast.makeText(this, "Cannot open " + filePath, Toast.LENGTH_LONG).show();
        }
        finish();
    }
}
