package gardeto.ui;

import java.awt.Toolkit;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * Text field that accepts only digits. Its integer value is written and read through a US-locale
 * number format.
 */
public class WholeNumberField extends JTextField {

   private Toolkit toolkit;
   private NumberFormat integerFormatter;


   /** Whole number document. */
   protected static class WholeNumberDocument extends PlainDocument {
      private final WholeNumberField wholeNumberField;

      /**
       * Creates a whole number document.
       *
       * @param wholeNumberField the field for the whole number attribute
       */
      protected WholeNumberDocument(final WholeNumberField wholeNumberField) {
         this.wholeNumberField = wholeNumberField;
      }

      /**
       * Inserts a string into the document, keeping only its digits and
       * warning the user about every other character.
       *
       * @param offs the offset of the position to insert the string
       * @param str the string
       * @param a the attribute
       * @exception BadLocationException if the location is invalid in the
       * document model
       */
      public void insertString(final int offs, final String str,
                               final AttributeSet a)
               throws BadLocationException {

         char[] source = str.toCharArray();
         char[] result = new char[source.length];
         int j = 0;

         // Digits are kept in order, and each other character beeps and opens its own warning
         // dialog. For example, pasting "1x2" inserts "12" after one warning, and "a-b" inserts
         // nothing after three.
         for (int i = 0; i < result.length; i++) {
            if (Character.isDigit(source[i])) {
               result[j++] = source[i];
            } else {
               wholeNumberField.toolkit.beep();
               JOptionPane.showMessageDialog(
                       wholeNumberField,
                       "This field requires a whole number " ,
                       "Warning",
                       JOptionPane.INFORMATION_MESSAGE,
                       new ImageIcon(getClass().getResource(
                	        "/gardeto/ui/image/warning.gif")));
            }
         }
         // Only the first j characters are inserted, so an empty string goes in when no digits
         // were kept.
         super.insertString(offs, new String(result, 0, j), a);
      }
   }

   /**
    * Creates a whole number field.
    *
    * @param value the default value for the whole number field
    * @param columns the number of columns for the width of the whole number
    * field
    */
   public WholeNumberField(final int value, final int columns) {
      super(columns);
      toolkit = Toolkit.getDefaultToolkit();
      // A fixed locale keeps parsing independent of the user's settings. Parsing integer only
      // means "12.7" reads as 12.
      integerFormatter = NumberFormat.getNumberInstance(Locale.US);
      integerFormatter.setParseIntegerOnly(true);
      // No grouping separators, which the field would refuse: 1000 is written "1000".
      integerFormatter.setGroupingUsed(false);

      setValue(value);
   }

   /**
    * Creates a default model for the whole number field.<p>
    *
    * @return the default document model
    */
   protected Document createDefaultModel() {
      return new WholeNumberDocument(this);
   }

   /**
    * Gets the value of the whole number field.<p>
    *
    * @return the value, or 0 if the text cannot be parsed
    */
   public int getValue() {
      int retVal = 0;
      try {
         // Empty or non-numeric text throws ParseException, which beeps and returns 0. Numbers
         // beyond int range wrap in intValue.
         retVal = integerFormatter.parse(getText()).intValue();
      } catch (ParseException e) {
         toolkit.beep();
        
      }
      return retVal;
   }

   /**
    * Sets the value of the whole number field.<p>
    *
    * @param value the value to be set
    */
   public void setValue(final int value) {
      setText(integerFormatter.format(value));
   }
}
