/*
 * Holds a save task and a thumbnail path so that the task's saveDesign(thumbPath) call can run
 * later, on whichever thread runs it.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

class SaveDesignRunnable implements Runnable {
    final SavePosterTask task;
    final String thumbPath;

    SaveDesignRunnable(SavePosterTask savePosterTask, String thumbPath) {
        this.task = savePosterTask;
        this.thumbPath = thumbPath;
    }

    @Override
    public void run() {
        this.task.saveDesign(this.thumbPath);
    }
}
