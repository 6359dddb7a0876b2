// Stand-in for TapResearch's survey listener: availability and the survey screen opening and closing.
package com.tapr.sdk;

public interface TapResearchSurveyListener {
    void onSurveyAvailable();

    void onSurveyNotAvailable();

    void onSurveyModalOpened();

    void onSurveyModalClosed();
}
