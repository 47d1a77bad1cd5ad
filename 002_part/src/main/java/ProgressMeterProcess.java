/*
 * Animates a progress indicator on its own thread by printing a fixed cycle of nine frames through
 * Tgout as console info messages, sleeping speed milliseconds after each frame. setOutputStream
 * must come before execMode, because execMode configures the Tgout that setOutputStream creates.
 * initialize must come before the thread starts, since run stops once flag is false. terminate
 * clears flag and then waits for run to clear status, so it returns only after the current cycle
 * finishes.
 */
import java.io.BufferedWriter;

class ProgressMeterProcess implements Runnable {

    WaitPrompt WaitPrompts;
    Thread wthreads;
    int id;
    int speed=80;
    volatile boolean flag;
    volatile boolean status;
    BufferedWriter output;
    /**
     * Spinner frames: every frame after the first starts with a backspace that overwrites the
     * previous character, and the last frame only erases.
     */
    String[] typeA={"|","\b/","\b-","\b\\","\b|","\b/","\b-","\b\\","\b"};
    /**
     * Prints one dot per cycle; the empty entries print nothing but still cost a sleep each.
     */
    String[] typeB={".","","","","","","","",""};
    String[] characters={"","","","","","","","",""};
    Tgout tgout;

    // For Net Message control
    static String NetSvHead = ":TGSrvMsgBgn";
    static String NetSvFoot = ":TGSrvMsgEnd";
    static String NetClHead = ":TGCltMsgBgn";
    static String NetClFoot = ":TGCltMsgEnd";

    static String MsgDestCon = ":CONS";
    static String MsgDestEvt = ":EVNT";
    static String MsgDestCmd = ":CMND";

    static String MsgTypeInf= ":INFO";
    static String MsgTypeVbs= ":VERB";
    static String MsgTypeMnt= ":MNTR";
    static String MsgTypeWrn= ":WARN";
    static String MsgTypeErr= ":EROR";
    static String MsgTypeAEr= ":AERR";

    // For System.exit() retun code
    static String MsgTypeSysRetCodeNum=":SRCN";
    static String MsgTypeSysRetCodeStr=":SRCS";

    ProgressMeterProcess(int id){
       this.id=id;
    } // end of constructor

    public void setSpeed(int speed){
       this.speed=speed;
    }  // end of setSpeed method

    public void initialize(){
       flag=true;
    } // end of initialize method

    public void execMode(int mode){

        // Mode 2 and above gets the dot frames, lower modes the spinner; speed is reset to 80
        // here, overriding any earlier setSpeed.
        if ( mode >= 2 ) {
            this.speed=80;
            tgout.setExecutionMode(2);
            characters=typeB;
        } else {
            this.speed=80;
            tgout.setExecutionMode(1);
            characters=typeA;
        }
    } // end of execMode method

    public void terminate(){
        this.flag=false;
        // Polls every 100 ms; with speed 80 a full cycle is nine sleeps, about 720 ms.
        while ( status == true ) {
           try { Thread.sleep(100); } catch(Exception ioe) {}
        }

    } // end of terminate method

    public void setOutputStream(BufferedWriter output){
        this.output=output;
        tgout = new Tgout();
        tgout.setOutputStream(this.output);
    } // end of setOutputStream method

    public void run(){

       int i;
       status = true;
       while ( flag == true ) {
          for ( i = 0 ; i <= 8 ; i++ ) {
               if ( characters[i].length() != 0 ) {
                    tgout.print(MsgDestCon,MsgTypeInf,characters[i]);
               }
               try{ Thread.sleep(speed); } catch(Exception ie){}
          }
       }

       status = false;

    } // end of run method
} // end of ProgressMeterProcess Class
