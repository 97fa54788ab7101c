package eagle.xiaoxing.expert.entity.moker;

/**
 * The upload token for one file put.
 */
public class UploadTokenInfo {
    private String token;

    public String getToken() {
        return token;
    }
}
