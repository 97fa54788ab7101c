/*
 * Parses the server's JSON envelope into an MzRespsonse, reading retcode and message and, when
 * retcode is 0, data. Malformed or incomplete JSON is printed and a partly filled bean is returned
 * instead of an error.
 */
package eagle.xiaoxing.expert.network;

import okhttp3.ResponseBody;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class MzResponseConverter implements Converter<ResponseBody, MzRespsonse> {

    public static final MzResponseConverter instance = new MzResponseConverter();

    @Override
    public MzRespsonse convert(ResponseBody value) throws IOException {
        return parseResponse(value.string());
    }

    public MzRespsonse parseResponse(String response) {
        MzRespsonse bean = new MzRespsonse();

        try {
            JSONObject jsonRoot = new JSONObject(response);
            // Both values are read before either is set, so a missing message leaves retcode unset
            // too. A missing data field on retcode 0 leaves only data unset.
            int retcode = jsonRoot.getInt("retcode");
            String message = jsonRoot.getString("message");
            bean.setRetcode(retcode);
            bean.setMessage(message);

            if (retcode == 0) {
                String data = jsonRoot.getString("data");
                bean.setData(data);
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }
}
