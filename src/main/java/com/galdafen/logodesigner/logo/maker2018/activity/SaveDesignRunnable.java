package com.galdafen.logodesigner.logo.maker2018.activity;

class SaveDesignRunnable implements Runnable {
    final SavePosterTask task;
    final String sharedImagePath;

    SaveDesignRunnable(SavePosterTask savePosterTask, String path) {
        this.task = savePosterTask;
        this.sharedImagePath = path;
    }

    @Override
    public void run() {
        this.task.saveDesign(this.sharedImagePath);
    }
}
