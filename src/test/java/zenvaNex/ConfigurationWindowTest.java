/*
 * Opens the FNNXMLP configuration dialog twice and presses its OK button each time. It checks that
 * showing the dialog clears OKPressed and that OK sets it again and hides the dialog. It also
 * checks that setFields and getFields give back the same strings.
 */
package zenvaNex;

import static org.junit.Assert.*;

import java.awt.Container;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

import plugin.AbstractFNNXConfigurationWindow;

import teldeVex.FNNXMLP;

/**
 * Needs a display: run under xvfb-run.
 */
public class ConfigurationWindowTest
{
    @Test
    public void editsParametersInTheDialog() throws Exception
    {
        AbstractFNNXConfigurationWindow window=new FNNXMLP((JFrame)null).configurationWindow;
        String[] fields={"3","5,3","\"SIGM\"","2","\"LINEAR\"","true"};
        window.setFields(fields);
        assertArrayEquals(fields,window.getFields());
        
        // The OK button is taken as the first child of the content pane's second component.
        JButton ok=(JButton)((Container)window.getContentPane().getComponent(1)).getComponent(0);
        for(int shown=0;shown<2;shown++)
        {
            // Setting OKPressed to true first lets the poll below see it cleared when the dialog
            // is shown.
            window.OKPressed=true;
            SwingUtilities.invokeLater(()->window.setVisible(true));
            // Waits at most 100 polls of 50 ms for the dialog to reset the flag.
            for(int i=0;i<100&&window.OKPressed;i++)
                Thread.sleep(50);
            assertFalse(window.OKPressed);
            // invokeAndWait makes the click and its handling finish before the assertions run.
            SwingUtilities.invokeAndWait(ok::doClick);
            assertTrue(window.OKPressed);
            assertFalse(window.isVisible());
        }
        window.dispose();
    }
}
