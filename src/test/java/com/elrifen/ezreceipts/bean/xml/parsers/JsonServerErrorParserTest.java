/*
 * Feeds JSON error bodies to JsonServerErrorParser and checks the ExtendedMessage it builds. The
 * capitalised keys Code, Title, Message, Description and AdditionalInfo fill the matching fields,
 * with Message landing in the paragraph. An array root is rejected.
 */
package com.elrifen.ezreceipts.bean.xml.parsers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.elrifen.ezreceipts.comm.net.http.parsers.TextParserException;
import com.elrifen.framework.comm.ExtendedMessage;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class JsonServerErrorParserTest {

  private static InputStream json(String text) {
    return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
  }

  @Test
  public void serverErrorBecomesExtendedMessage() throws Exception {
    ExtendedMessage message = (ExtendedMessage) new JsonServerErrorParser(json(
        "{\"Code\":412,\"Title\":\"Locked\",\"Message\":\"Try later\",\"Description\":\"d\",\"AdditionalInfo\":\"x\"}"))
        .parse();

    // The code is read as the int 412.
    assertEquals(412, message.getCode());
    assertEquals("Locked", message.getTitle());
    assertEquals("Try later", message.getParagraph());
    assertEquals("d", message.getDescription());
    assertEquals("x", message.getAdditionalInfo());
  }

  @Test
  public void missingAdditionalInfoIsNull() throws Exception {
    ExtendedMessage message = (ExtendedMessage) new JsonServerErrorParser(json(
        "{\"Code\":1,\"Title\":\"t\",\"Message\":\"m\",\"Description\":\"d\",\"AdditionalInfo\":null}")).parse();

    // A JSON null gives a Java null, not the text null.
    assertNull(message.getAdditionalInfo());
  }

  @Test(expected = TextParserException.class)
  public void answerThatIsNotAnObjectIsRejected() throws Exception {
    // An array root, even one holding a string, is a parse error rather than a message.
    new JsonServerErrorParser(json("[\"Locked\"]")).parse();
  }
}
