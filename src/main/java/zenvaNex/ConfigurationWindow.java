/*
 * Shows a modal dialog in which the user enters the six network parameters as text or picks them
 * from lists, and hands them over as strings. The fields are laid out in a 4 by 3 grid, with an OK
 * button below. The OKPressed flag is cleared each time the dialog is shown and set only by OK,
 * which hides the dialog. getFields and setFields move six strings in the order inputs, hidden,
 * hidden activation, outputs, output activation, shortcut. The two activation entries go through
 * toQuot on the way out and fromQuot on the way in.
 */
package zenvaNex;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import plugin.AbstractFNNXConfigurationWindow;
import plugin.FNNXConfigurationWindow;

public class ConfigurationWindow extends AbstractFNNXConfigurationWindow implements FNNXConfigurationWindow
{
    private JButton jButtonOK;
    private JComboBox jComboBoxHidden;
    private JComboBox jComboBoxInput;
    private JComboBox jComboBoxOutput;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JPanel jPanel1;
    private JPanel jPanel4;
    private JSeparator jSeparator1;
    private JTextField jTextFieldHidden;
    private JTextField jTextFieldInputs;
    private JTextField jTextFieldOutputs;
    private JTextField jTextFieldShortcut;
    
    public ConfigurationWindow(Frame parent,boolean modal)
    {
        super(parent,modal);
        initComponents();
    }
    
    /**
     * Components are added row by row, so the order of the add calls sets the grid layout: label,
     * text field, then a combo box or separator.
     */
    private void initComponents()
    {
        jPanel1 = new JPanel();
        jLabel2 = new JLabel();
        jTextFieldInputs = new JTextField();
        jComboBoxInput = new JComboBox<>();
        jLabel3 = new JLabel();
        jTextFieldHidden = new JTextField();
        jComboBoxHidden = new JComboBox<>();
        jLabel4 = new JLabel();
        jTextFieldOutputs = new JTextField();
        jComboBoxOutput = new JComboBox<>();
        jLabel1 = new JLabel();
        jTextFieldShortcut = new JTextField();
        jSeparator1 = new JSeparator();
        jPanel4 = new JPanel();
        jButtonOK = new JButton();

        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        setTitle("FNNXMLP");
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        // Being modal, showing the dialog blocks the caller until OK hides it or the window
        // closes.
        setModal(true);
        addComponentListener(new ComponentAdapter()
        {
            @Override
            public void componentShown(ComponentEvent evt)
            {
                // Clears OKPressed on each showing, so an OK from an earlier showing is not
                // counted again.
                formComponentShown(evt);
            }
        });
        getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));

        jPanel1.setBorder(BorderFactory.createTitledBorder("Parameters"));
        // Twelve cells give four rows of three; the separator below fills the third cell of the
        // shortcut row, which has no list.
        jPanel1.setLayout(new GridLayout(4, 3, 5, 5));

        jLabel2.setText("Input Units:");
        jPanel1.add(jLabel2);
        jPanel1.add(jTextFieldInputs);

        jComboBoxInput.setModel(new DefaultComboBoxModel<>(new String[] { "LINEAR" }));
        jPanel1.add(jComboBoxInput);

        jLabel3.setText("Hidden Units:");
        jPanel1.add(jLabel3);
        jPanel1.add(jTextFieldHidden);

        jComboBoxHidden.setModel(new DefaultComboBoxModel<>(new String[] { "TANH", "SIGM", "LINEAR"}));
        jPanel1.add(jComboBoxHidden);

        jLabel4.setText("Output Units:");
        jPanel1.add(jLabel4);
        jPanel1.add(jTextFieldOutputs);

        jComboBoxOutput.setModel(new DefaultComboBoxModel<>(new String[] { "TANH", "SIGM", "LINEAR"}));
        jPanel1.add(jComboBoxOutput);

        jLabel1.setText("Shortcut:");
        jPanel1.add(jLabel1);

        // Defaults to the text false, so a shortcut value is always present unless the user clears
        // it.
        jTextFieldShortcut.setText("false");
        jPanel1.add(jTextFieldShortcut);
        
        jSeparator1.setOrientation(SwingConstants.VERTICAL);
        jPanel1.add(jSeparator1);
        
        getContentPane().add(jPanel1);

        jPanel4.setBorder(BorderFactory.createTitledBorder("Control"));
        jPanel4.setLayout(new GridLayout(1, 1));

        jButtonOK.setText("OK");
        jButtonOK.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonOKActionPerformed(evt);
            }
        });
        jPanel4.add(jButtonOK);

        getContentPane().add(jPanel4);

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres a 360 by 262 window: on a 1920 by 1080 screen it is placed at x 780, y 409.
        setBounds((screenSize.width-360)/2, (screenSize.height-262)/2, 360, 262);
    }
                
    private void jButtonOKActionPerformed(ActionEvent evt)
    {
        OKPressed=true;
        // Hides instead of disposing, so the caller can still read the fields after the dialog
        // returns.
        setVisible(false);
    }
                
    private void formComponentShown(ComponentEvent evt)
    {
        OKPressed=false;
    }
            
    public String[] getFields()
    {
        // Each DefaultComboBoxModel built from a non-empty array starts with its first item
        // selected, so getSelectedItem does not return null here.
        String[] fields=new String[6];
        fields[0]=jTextFieldInputs.getText();
        fields[1]=jTextFieldHidden.getText();
        fields[2]=toQuot(jComboBoxHidden.getSelectedItem().toString());
        fields[3]=jTextFieldOutputs.getText();
        fields[4]=toQuot(jComboBoxOutput.getSelectedItem().toString());
        fields[5]=jTextFieldShortcut.getText();
        return fields;
    }
    
    /**
     * Needs at least six entries; a non-editable combo box keeps its current selection when given
     * an item that is not in its list.
     */
    public void setFields(String[] f)
    {
        jTextFieldInputs.setText(f[0]);
        jTextFieldHidden.setText(f[1]);
        jComboBoxHidden.setSelectedItem(fromQuot(f[2]));
        jTextFieldOutputs.setText(f[3]);
        jComboBoxOutput.setSelectedItem(fromQuot(f[4]));
        jTextFieldShortcut.setText(f[5]);
    }
}
