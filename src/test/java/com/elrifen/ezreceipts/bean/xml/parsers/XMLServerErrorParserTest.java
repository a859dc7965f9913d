/*
 * Feeds XML error answers to XMLServerErrorParser and checks the resulting ExtendedMessage. The
 * code, title, message and description elements fill its fields, with message becoming the
 * paragraph. A missing message fails validation, and a non-numeric code fails the parse.
 */
package com.elrifen.ezreceipts.bean.xml.parsers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.elrifen.ezreceipts.comm.net.http.parsers.AbstractTextParser;
import com.elrifen.ezreceipts.comm.net.http.parsers.TextParserException;
import com.elrifen.framework.comm.ExtendedMessage;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XMLServerErrorParserTest {

  private static InputStream xml(String text) {
    return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
  }

  @Test
  public void serverErrorBecomesExtendedMessage() throws Exception {
    // The unknown other element is ignored, and because there is no additional-info element, that
    // field stays null.
    ExtendedMessage message = (ExtendedMessage) new XMLServerErrorParser(xml(
        "<error><code>4002</code><title>Update</title><message>Please update</message>"
            + "<description>old version</description><other>x</other></error>")).parse();

    // The element text 4002 is read as an int.
    assertEquals(4002, message.getCode());
    assertEquals("Update", message.getTitle());
    assertEquals("Please update", message.getParagraph());
    assertEquals("old version", message.getDescription());
    assertNull(message.getAdditionalInfo());
  }

  @Test(expected = AbstractTextParser.ValidateException.class)
  public void errorWithoutMessageIsRejected() throws Exception {
    // The XML is well-formed but has no message, so validation rejects it.
    new XMLServerErrorParser(xml("<error><title>Update</title></error>")).parse();
  }

  @Test(expected = TextParserException.class)
  public void nonNumericCodeFailsTheParse() throws Exception {
    // A non-numeric code fails the whole parse, whereas the transactions parser turns a
    // non-numeric parentTransactionID into 0.
    new XMLServerErrorParser(xml("<error><code>x</code><title>t</title><message>m</message></error>")).parse();
  }
}
