/*
 * When run, starts a TemplateLoadTask for the stored template index, passed as its single string
 * argument; for example, 3 becomes "3".
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

class OpenPosterRunnable implements Runnable {
    final PosterActivity activity;
    final int templateIndex;

    OpenPosterRunnable(PosterActivity posterActivity, int templateIndex) {
        this.activity = posterActivity;
        this.templateIndex = templateIndex;
    }

    @Override
    public void run() {
        new TemplateLoadTask(this.activity).execute(new String[]{"" + this.templateIndex});
    }
}
