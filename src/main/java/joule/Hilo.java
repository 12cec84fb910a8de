/*
 * Animates the applet's canvas: run() blocks while msg is 0, then calls mover() once per 50 ms
 * frame, turning a 1 back into 0 so a single step runs once; putMsg and run share msg under this
 * object's lock.
 */
package joule;

// El hilo que centraliza la ejecución: recibe los mensajes de los botones y anima el canvas

public class Hilo extends Thread {
// El applet cuyo canvas se anima
    JouleApplet parent;
    int msg=0;//0 parado, 1 un paso, 2 en marcha

    public Hilo(JouleApplet padre){
        parent=padre;//recoge parent para llegar al canvas
    }

// Lo llaman los botones (hilo AWT) y mover() (este hilo)
    synchronized void putMsg(int _msg){
	msg=_msg;
	notify();
    }

    public void run(){
	while(true){
		synchronized(this){
			try{
				while(msg==0) wait();//parado hasta el próximo mensaje
			}catch(InterruptedException e){
				// An interrupt while waiting or sleeping ends the thread for good.
				return;
			}
			if(msg==1) msg=0;//un solo paso
		}
		// Called outside the lock, so putMsg from the AWT thread never waits for a frame to
		// finish.
		parent.canvas.mover();
		try{
			sleep(50);//un fotograma
		}catch(InterruptedException e){
			return;
		}
	}
    }
}
