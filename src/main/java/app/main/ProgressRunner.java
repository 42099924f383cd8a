package app.main;

import com.evmevex.alldownloader2020.activity.MainActivity;

public class ProgressRunner implements Runnable {
        public final MainActivity.DeleteFilesTask task;

        public ProgressRunner(MainActivity.DeleteFilesTask task) {
            this.task = task;
        }

        @Override
        public void run() {
            // Counts progress from 0 to 100 and posts each step's value to the handler, so
            // progressDialog is changed only on the handler's thread.
            this.task.activity.progress = 0;
            while (this.task.activity.progress < 100) {
                final int step = ++this.task.activity.progress;
                this.task.activity.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        task.progressDialog.setProgress(step);
                    }
                });
            }
        }
    }
