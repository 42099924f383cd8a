/*
 * Starts a background download of one chosen video format when the download button is tapped,
 * sending its url, a timestamped title and a target folder to the download service.
 */
package app.home.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.evmevex.alldownloader2020.R;
import com.evmevex.alldownloader2020.service.DMDownloadService;

import app.api.VideoFormat;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DownloadClickListener implements View.OnClickListener {

    public final WebVideoFragment fragment;
    public final VideoFormat stream;


    @Override
    public void onClick(View view) {
        // The pattern gives twelve digits down to the second, so two taps within the same second
        // produce the same title.
        String title = "dailyMotion_" + new SimpleDateFormat("yyMMddHHmmss").format(new Date());
        // The folder sits directly under external storage and is named by the app name string;
        // mkdir creates only this one level.
        File folder = new File(Environment.getExternalStorageDirectory() + "/" + fragment.getResources().getString(R.string.app_name));
        if (!folder.exists()) {
            folder.mkdir();
        }
        Intent intent = new Intent(fragment.getActivity(), DMDownloadService.class);
        Toast.makeText(fragment.getActivity(), "Download Started Please Check Your Notification", Toast.LENGTH_SHORT).show();
        intent.putExtra("URL", stream.url);
        intent.putExtra("TITLE", title);
        intent.putExtra("PATH", folder.getAbsolutePath() + "/");
        // From Android O on, startForegroundService is used for a service started this way; older
        // versions use plain startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            fragment.getActivity().startForegroundService(intent);
        } else {
            fragment.getActivity().startService(intent);
        }
    }

    public DownloadClickListener(WebVideoFragment fragment, VideoFormat stream) {
        this.fragment = fragment;
        this.stream = stream;
    }

}
