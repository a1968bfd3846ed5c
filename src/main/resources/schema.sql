-- Loading this file drops and recreates the database backend.
DROP DATABASE IF EXISTS backend;
CREATE DATABASE backend;
USE backend;

CREATE TABLE mesto (
    ptt INT PRIMARY KEY,
    naziv VARCHAR(50) NOT NULL
);

INSERT INTO mesto VALUES (11000, 'Beograd');

CREATE TABLE partner (
    partnerID INT PRIMARY KEY,
    nazivUlice VARCHAR(50),
    brojUlice VARCHAR(10),
    ptt INT NOT NULL REFERENCES mesto (ptt)
);

CREATE TABLE fizicko_lice (
    partnerID INT PRIMARY KEY REFERENCES partner (partnerID),
    jmbg CHAR(13),
    ime VARCHAR(50),
    prezime VARCHAR(50),
    godRodj INT
);

CREATE TABLE pravno_lice (
    partnerID INT PRIMARY KEY REFERENCES partner (partnerID),
    pib CHAR(9),
    naziv VARCHAR(100)
);

CREATE TABLE proizvod (
    sifra INT PRIMARY KEY,
    naziv VARCHAR(100),
    kolicinaNaStanju INT NOT NULL
);

CREATE TABLE otpremnica (
    sifra INT PRIMARY KEY,
    partnerID INT NOT NULL REFERENCES partner (partnerID),
    proizvod INT NOT NULL REFERENCES proizvod (sifra),
    kolicina INT NOT NULL
);

-- Companies and products are entered here; no call of the program stores them.
INSERT INTO partner VALUES (1, 'Bulevar kralja Aleksandra', '73', 11000);
INSERT INTO pravno_lice VALUES (1, '100000001', 'Gradnja doo');
INSERT INTO proizvod VALUES (1, 'Cement 25kg', 500);
