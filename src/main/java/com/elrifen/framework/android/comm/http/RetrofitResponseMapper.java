/*
 * Converts a Retrofit Response into a ResponseResult in one of three ways. A successful response
 * wraps its body, status 555 yields an ExtendedMessage whose only field set is code 555, and any
 * other status parses the error body. That parsing uses Gson when the content subtype is json and
 * the XML server error parser otherwise. A missing error body or content type raises IOException.
 */
package com.elrifen.framework.android.comm.http;

import com.google.gson.Gson;
import com.elrifen.ezreceipts.bean.xml.parsers.XMLServerErrorParser;
import com.elrifen.ezreceipts.comm.net.http.parsers.TextParserException;
import com.elrifen.framework.comm.ExtendedMessage;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Response;

public class RetrofitResponseMapper implements ResponseMapper {
  /** Converts response to ResponseResult object */
  public ResponseResult map(Response response) throws TextParserException, IOException {
    // Success means a status from 200 to 299, and the converted body is wrapped unchecked, so it
    // can be null.
    if (response.isSuccessful()) {
      return new ResponseResult(response.body());
    }
    else if (response.code() == 555) {
      ExtendedMessage message = new ExtendedMessage();
      message.setCode(555);
      return new ResponseResult(message);
    }
    else {
      //parse error
      return new ResponseResult(parseErrorBody(response));
    }
  }

  @Override
  public Object apply(Object o) throws TextParserException, IOException {
    try {
      return map((Response) o);
    }
    catch (BaseRetrofitResponseToResultMapper$ArrayOutOfBoundsException e) {
      return null;
    }
  }

  /** Reads and converts an error response body */
  private ExtendedMessage parseErrorBody(Response response) throws TextParserException, IOException {
    ResponseBody toParse = response.errorBody();
    MediaType baseContentType = null;

    if (toParse != null) {
      baseContentType = toParse.contentType();
    }

    // Both checks are needed: with no error body there is no content type to read, and either gap
    // ends in an IOException.
    if (null == toParse || null == baseContentType) {
      throw new IOException("Missing error payload or content-type from response");
    }

    // Processing JSON response, presumably
    if (baseContentType.subtype().equalsIgnoreCase("json")) {
      return (new Gson()).fromJson(toParse.charStream(), ExtendedMessage.class);
    }
    else {
      return (ExtendedMessage) (new XMLServerErrorParser(toParse.byteStream())).parse();
    }
  }
}
