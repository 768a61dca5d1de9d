/*
 * Carries the outcome of a token download as a TokenDownloader.TokenDownloadStatus value, through
 * a public field or accessors.
 */
package pl.fenvitix.safemob.events;

import pl.fenvitix.safemob.managers.TokenDownloader;

public class TokenDownloadedEvent {
    public TokenDownloader.TokenDownloadStatus status;

    public TokenDownloadedEvent(TokenDownloader.TokenDownloadStatus status) {
        this.status = status;
    }

    public TokenDownloader.TokenDownloadStatus getStatus() {
        return status;
    }

    public void setStatus(TokenDownloader.TokenDownloadStatus status) {
        this.status = status;
    }
}
