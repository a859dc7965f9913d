/*
 * Checks how InstructionMessages formats its pay-me entry instructions into one text.
 */
package com.elrifen.ezreceipts.bean.xml.clientconfig;

import static org.junit.Assert.assertEquals;

import com.elrifen.framework.comm.MultiMessage;

import org.junit.Test;

public class InstructionMessagesTest {

  private static MultiMessage entry(String... paragraphs) {
    MultiMessage message = new MultiMessage();
    for (String paragraph : paragraphs) {
      message.getParagraphs().add(paragraph);
    }
    return message;
  }

  @Test
  public void entriesAreJoinedByLineFeedsAndTheirParagraphsConcatenated() {
    InstructionMessages messages = new InstructionMessages();
    messages.getPayMeEntryInstructions().add(entry("A", "B"));
    messages.getPayMeEntryInstructions().add(entry("C"));

    // Each entry's paragraphs are concatenated with no separator, so A and B give AB. Entries are
    // joined by a line feed, with none added at the end.
    assertEquals("AB\nC", messages.getFormattedPayMeEntryInstructions());
  }

  @Test
  public void noEntriesGiveAnEmptyText() {
    assertEquals("", new InstructionMessages().getFormattedPayMeEntryInstructions());
  }
}
