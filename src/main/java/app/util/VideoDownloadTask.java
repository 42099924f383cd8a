/*
 * Downloads a segmented video by reading the playlist at the source URL and fetching every listed
 * segment on a six-thread pool. The segments are appended to one .mp4 file in playlist order.
 * Workers share a pool of reusable buffers, the writeIndex turn counter and the output stream.
 * Progress and the final status go to the DMDownloadService passed in as the listener.
 */
package app.util;

import android.os.AsyncTask;
import android.os.StrictMode;

import com.evmevex.alldownloader2020.service.DMDownloadService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class VideoDownloadTask extends AsyncTask<Object,Integer,Object> {


    /**
     * Buffers left by finished segments, reused by later ones; emptied when the result is posted.
     */
    public Queue<byte[]> chunkPool=new ConcurrentLinkedQueue<>();
    public interface Listener
    {
    }

    public Listener listener;
    public String sourceUrl;
    public File outputFile;
    /**
     * Index of the next segment allowed to write. It is only incremented under the output stream
     * lock, and it is volatile so that sleeping workers see the change.
     */
    public volatile int writeIndex =0;
    public FileOutputStream outputStream;
    public int totalSegments;
    /**
     * Starts at 1, so with 4 segments the reports are 1, 2, 3, 4, which is 25% up to 100%.
     */
    public int completedSegments =1;
    /**
     * Set by a failing worker so doInBackground reports that error rather than the interrupt the
     * failure triggers.
     */
    public Exception exception;

    public VideoDownloadTask(String url, String desc, File dir, Listener listener)
    {
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        sourceUrl=url;
        // Each of . / : * ? | < > becomes an underscore, so "clip:1.2" yields "clip_1_2.mp4".
        desc=desc.replaceAll("[./:*?|<>]", "_");
        dir.mkdirs();
        String fileName= desc+".mp4";
        outputFile=new File(dir,fileName);
        this.listener=listener;
    }

    /**
     * The whole segment is read into memory before the worker waits for its turn, so downloads
     * overlap while writes stay in order. The stream is closed on both the normal path and the
     * failing path.
     */
    public static void loadSegment(VideoDownloadTask task, int index, String segmentUrl) throws IOException, InterruptedException {
        InputStream inputStream = new URL(segmentUrl).openStream();
        try {
            int length;
            byte[] bytes;
            byte[] result=task.chunkPool.poll();
            int final_len=0;
            if(result==null) {
                // A fresh 1,024,000-byte buffer is used when the pool is empty.
                result=new byte[1000*1024];
            }
            bytes=result;
            while(true) {
                length = inputStream.read(bytes, final_len, (bytes.length - final_len));
                if (length < 0) {
                    break;
                }
                final_len+=length;
                if (bytes.length - final_len == 0) {
                    // buffer is full: grow it and keep reading
                    byte[] grown = new byte[bytes.length * 3 / 2];
                    // A full 1,024,000-byte buffer becomes 1,536,000 bytes. Without growth, read
                    // would get a zero-length window and never reach end of stream.
                    System.arraycopy(bytes, 0, grown, 0, final_len);
                    bytes = grown;
                }
            }
            // segments are written to the file strictly in playlist order
            while(true)
            {
                // If shutdownNow interrupts this worker after another segment failed, sleep throws
                // and the wait ends.
                if(task.writeIndex==index)
                    break;
                else
                    Thread.sleep(125);
            }
            synchronized (task.outputStream)
            {
                task.outputStream.write(bytes,0,final_len);
                task.writeIndex++;
            }
            // The buffer goes back to the pool, possibly grown, so a later segment may start with
            // a larger one.
            task.chunkPool.add(bytes);
            // One worker at a time counts its segment and updates the notification
            synchronized (task) {
                // This is called directly on the pool thread, not through publishProgress.
                task.onProgressUpdate(task.completedSegments++);
            }
        }
        catch (Throwable e) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                }
                catch (Throwable unused) {
                }
            }
            throw e;
        }
        inputStream.close();
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        DMDownloadService service = (DMDownloadService) listener;
        int progress = values[0];
        // Integer arithmetic: 3 of 8 segments gives 300 / 8 = 37%.
        String text = "Downloading: " + progress * 100 / totalSegments + "%";
        service.notificationBuilder.setProgress(totalSegments, progress, false);
        service.notificationBuilder.setContentTitle(service.fileName + ".mp4");
        service.notificationBuilder.setContentText(text);
        service.notification = service.notificationBuilder.build();
        service.notificationManager.notify(service.notificationId.intValue(), service.notification);
    }

    @Override
    public void onCancelled() {
        // AsyncTask calls this instead of onPostExecute after a cancel, so it repeats the service
        // cleanup with a cancel message.
        super.onCancelled();
        DMDownloadService service = (DMDownloadService) listener;
        service.showStatus("Downloading Canceled");
        service.downloads.remove(service.currentDownload);
        service.onTaskFinished();
    }

    @Override
    public void onPostExecute(Object result) {
        chunkPool.clear();
        super.onPostExecute(result);
        if(result.equals("success"))
        {
            DMDownloadService service = (DMDownloadService) listener;
            service.showStatus("Downloading Completed");
            service.downloads.remove(service.currentDownload);
            service.onTaskFinished();
        }
        else
        {
            result.toString();
            DMDownloadService service = (DMDownloadService) listener;
            service.showStatus("Downloading Failed");
            service.downloads.remove(service.currentDownload);
            service.onTaskFinished();
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * Collects every non-empty line not starting with '#' as a segment reference, in order, and
     * checks for interruption between lines.
     */
    public static ArrayList<String> parseSegments(String playlistUrl) throws IOException, InterruptedException {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new URL(playlistUrl).openStream(), StandardCharsets.UTF_8));
        ArrayList<String> segments = new ArrayList<>();
        // The playlist connection is closed however the parse ends
        try {
            while (true) {
                String line = bufferedReader.readLine();
                if (line != null) {
                    if (Thread.interrupted()) {
                        throw new InterruptedException();
                    } else if (!line.startsWith("#") && line.length() > 0) {
                        segments.add(line);
                    }
                } else {
                    return segments;
                }
            }
        } finally {
            bufferedReader.close();
        }
    }

    @Override
    public Object doInBackground(Object[] params) {
        ExecutorService executor=Executors.newFixedThreadPool(6);
        boolean success = false;
        try {
            outputFile.delete();
            outputStream=new FileOutputStream(outputFile);
            ArrayList<String> segments=parseSegments(sourceUrl);
            totalSegments=segments.size();
            int i=0;
            for(String segment:segments)
            {
                int segmentIndex=i;
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Relative segment references are resolved against the playlist URL,
                            // so "seg1.ts" beside ".../v/list.m3u8" becomes ".../v/seg1.ts".
                            VideoDownloadTask.loadSegment(VideoDownloadTask.this, segmentIndex, new URI(sourceUrl).resolve(segment).toString());
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                            exception=e;
                            // cancel(true) interrupts the thread running doInBackground. That
                            // makes the awaitTermination loop throw and sends control to its catch
                            // block.
                            cancel(true);
                        }
                    }
                });
                i++;
            }
            executor.shutdown();
            while(!executor.awaitTermination(500, TimeUnit.MILLISECONDS));
            // A cancelled task has its partial file deleted after closing, and AsyncTask then
            // reports through onCancelled.
            success=!isCancelled();
            if(outputStream!=null){
                try
                {
                    outputStream.close();
                    outputStream=null;
                    if(!success)
                    {
                       outputFile.delete();
                    }
                }
                catch(IOException ioe)
                {
                  ioe.printStackTrace();
                }

            }
            return "success";
        }
        catch (Exception e)
        {
            try {
                if(this.exception!=null)
                    e=this.exception;
                outputFile.delete();
                // Interrupts workers that are still downloading or sleeping while they wait for
                // their turn.
                executor.shutdownNow();
                e.printStackTrace();
                isCancelled();
            }
            finally {
                if(outputStream!=null)
                {
                    try {
                        outputStream.close();
                        outputStream=null;
                        outputFile.delete();
                    }
                    catch(IOException ioe)
                    {
                        ioe.printStackTrace();
                    }

                }
            }
             // The exception becomes the result, which onPostExecute treats as a failure.
             return e;
        }
        finally
        {
            executor.shutdown();
        }
    }
}
