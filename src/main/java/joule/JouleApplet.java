package joule;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;

//hereda del Applet la mayoría de las características propias de un Applet
public class JouleApplet extends Applet {
//declaración de todas las clases usadas
  Panel bevelPanel1 = new Panel();
  Panel bevelPanel2 = new Panel();
  Panel bevelPanel3 = new Panel();
  Label label1 = new Label();
  TextField textAgua = new TextField();
  Button btnEmpieza = new Button();
  Button btnPausa = new Button();
  Button btnPaso = new Button();
  FlowLayout flowLayout1 = new FlowLayout();
  FlowLayout flowLayout2 = new FlowLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  Panel bevelPanel4 = new Panel();
  FlowLayout flowLayout3 = new FlowLayout();
  BorderLayout borderLayout1 = new BorderLayout();
  Label label2 = new Label();
  TextField textPesa = new TextField();
  MiCanvas canvas;  //Animación gráfica Java
  Hilo hilo;        //el hilo que centraliza la ejecución
  boolean bPausa = true;//true mientras la animación está en marcha

/* El método init se llama una vez se carga el Applet y antes de que sea 
  visualizado. Solo se ejecuta una vez y debe preparar todo lo necesario
  para que el Applet funcione, especialmente todo lo relacionado con la
  interfaz de usuario o GUI del Applet, cuyo código está en jbInit.
 */ 
  public void init() {
    try {
      jbInit();//Las clases que implementan el GUI, en este caso Componentes AWT
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }



//Inicialización de componentes del GUI del Applet. Evento Componentes-Apllet
  private void jbInit() throws Exception {
//tamaño recogido de los parámetros (PARAM) del HTML
    int ancho=Integer.parseInt(getParameter("WIDTH" ));
    // If WIDTH or HEIGHT is missing or not an integer, parseInt throws here and init only prints
    // the trace, so none of the components below get added.
    int alto=Integer.parseInt(getParameter("HEIGHT"));
    this.setSize(new Dimension(ancho,alto));
    canvas = new MiCanvas(this);
    hilo=new Hilo(this);
    bevelPanel1.setLayout(borderLayout1);
    bevelPanel2.setLayout(flowLayout2);
    bevelPanel1.setBackground(Color.lightGray);
    bevelPanel3.setBackground(Color.gray);
    bevelPanel3.setLayout(flowLayout1);
    label1.setText("Masa de agua (g)");

    ValidaDouble valDouble = new ValidaDouble();
    textAgua.addFocusListener(valDouble);
    textPesa.addFocusListener(valDouble);

    textAgua.setText("100");
    textAgua.setColumns(4);
    label2.setText("Pesa que cuelga (kg)");
    textPesa.setText("50.0");
    textPesa.setColumns(4);

    Accion accion= new Accion(this);

    btnEmpieza.addActionListener(accion);
    btnPaso.addActionListener(accion);
    btnPausa.addActionListener(accion);

    btnEmpieza.setLabel("Empieza");
    btnPausa.setLabel("  Pausa  ");
    btnPaso.setLabel("Paso");
    flowLayout1.setVgap(1); 
    flowLayout2.setAlignment(FlowLayout.RIGHT);
    flowLayout2.setVgap(1); 
    bevelPanel4.setLayout(flowLayout3);
    flowLayout3.setAlignment(FlowLayout.RIGHT);
    flowLayout3.setVgap(1);
    this.setLayout(borderLayout2);
    this.add(bevelPanel1, BorderLayout.SOUTH);
    this.add(canvas,BorderLayout.CENTER);
    bevelPanel1.add(bevelPanel2, BorderLayout.WEST);
    bevelPanel2.add(label1, null);
    bevelPanel2.add(textAgua, null);
    bevelPanel1.add(bevelPanel4, BorderLayout.CENTER);
    bevelPanel4.add(label2, null);
    bevelPanel4.add(textPesa, null);
    bevelPanel1.add(bevelPanel3, BorderLayout.EAST);   
    bevelPanel3.add(btnEmpieza, null);
    bevelPanel3.add(btnPausa, null);
    bevelPanel3.add(btnPaso, null);

	// Pause and Step stay disabled until Empieza is pressed, although the thread starts on the
	// next line.
	btnPausa.setEnabled(false);
	btnPaso.setEnabled(false);
    hilo.start();
    }


   void btnEmpieza_actionPerformed(ActionEvent e) {
	btnPausa.setEnabled(true);
	btnPaso.setEnabled(true);
	btnPausa.setLabel("  Pausa  ");
	// Start always leaves the state as running, so the next Pause click pauses.
	bPausa=true;

	// Non-numeric text makes valueOf throw a NumberFormatException out of this handler, before the
	// canvas is reset.
	double mAgua=Double.valueOf(textAgua.getText()).doubleValue();
	double mPesa=Double.valueOf(textPesa.getText()).doubleValue();
 
   	canvas.setNuevo(mAgua,mPesa);

	// putMsg codes as this class uses them: 2 on start and resume, 0 on pause, 1 on a single step.
	// setNuevo runs first so the run begins from t = 0.
	hilo.putMsg(2);
    }  
   
   void btnPausa_actionPerformed(ActionEvent e) {
	if(bPausa){
		 hilo.putMsg(0);
		 btnPausa.setLabel("Continua");
		 bPausa=false;
	 }
	else{
		btnPausa.setLabel("  Pausa  ");
		hilo.putMsg(2);
		 bPausa=true;
	}
	
   }

  void btnPaso_actionPerformed(ActionEvent e) {
	 // After a step the Pause button reads "Continua" and bPausa is false, so its next click takes
	 // the resume branch.
	 hilo.putMsg(1);
	 btnPausa.setLabel("Continua");
	 bPausa=false;
   }

   public String getAppletInfo() {
   	return "(C) Autor Ejemplo. Universidad Ejemplo (Ejemplolandia)";
	}
   
}
