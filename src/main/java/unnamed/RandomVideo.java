package unnamed;

/** An entry of the app-wide random video list; its video name is the address that is played. */
public class RandomVideo {
    private String videoId;
    private String videoImage;
    private String videoName;

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getUrl() {
        return videoName;
    }
}
