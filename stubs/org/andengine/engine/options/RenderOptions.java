// Stand-in for AndEngine's RenderOptions: holds whether multisampling is wanted.
package org.andengine.engine.options;

public class RenderOptions {

    private boolean multiSampling;

    /**
     * Only stored; AndEngine uses it to ask for a multisampled GL config.
     */
    public void setMultiSampling(final boolean multiSampling) {
        this.multiSampling = multiSampling;
    }
}
